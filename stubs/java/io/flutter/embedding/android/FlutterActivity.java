// Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter embedding, not served to this
// build). No Dart UI runs: the activity takes the cached engine named by the "cached_engine_id"
// extra (or makes its own), calls configureFlutterEngine in onCreate and cleanUpFlutterEngine in
// onDestroy as the real one does, shows a plain view, and reports onFlutterUiDisplayed once that
// view is first shown. Channels work through the engine's DartExecutor (see there).
package io.flutter.embedding.android;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends AppCompatActivity {
    private FlutterEngine flutterEngine;
    private boolean uiDisplayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getIntent().getStringExtra("cached_engine_id");
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '"
                        + cachedEngineId + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(this);
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null);
        }
        configureFlutterEngine(flutterEngine);
        FrameLayout view = new FrameLayout(this);
        view.setBackgroundColor(Color.WHITE);
        setContentView(view);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!uiDisplayed) {
            uiDisplayed = true;
            getWindow().getDecorView().post(() -> {
                if (!isFinishing() && !isDestroyed()) onFlutterUiDisplayed();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine = null;
        }
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterUiDisplayed() {
    }
}
