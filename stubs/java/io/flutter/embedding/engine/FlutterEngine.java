// Stand-in for the Flutter embedding (io.flutter.embedding.engine), which is not served to this
// build; no Dart runs, the engine only records the entrypoint and args it was given, and its
// DartExecutor is the messenger the channels use (a test plays the Dart side there).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
