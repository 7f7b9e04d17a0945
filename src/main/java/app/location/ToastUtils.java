/*
 * Shows short toasts from any thread. Each request moves to the main thread, where the previous
 * toast from this class is cancelled and a new one is created and shown. The current toast and its
 * lock are static and shared by all callers. The application context is passed to makeText, not
 * the caller's context.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public abstract class ToastUtils {
    private static Toast toast;

    /**
     * An empty array used only as the monitor that guards the shared toast.
     */
    private static byte[] lock = new byte[0];


    static byte[] getLock() {
        return lock;
    }

    static Toast getToast() {
        return toast;
    }

    static void setToast(Toast toast1) {
        toast = toast1;
    }

    public static void show(Context context, int resId) {
        showText(context.getApplicationContext(), context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        showText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    private static void showText(Context context, String text, int duration) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(text))
            return;

        // Shows the toast on the main thread, replacing any toast still on screen
        Observable.just(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                    // Cancelling, creating and showing happen under one lock, so the toast that
                    // gets cancelled is always the one stored last.
                    synchronized (getLock()) {
                        if (getToast() != null)
                            getToast().cancel();
                        setToast(Toast.makeText(context, s, duration));
                        getToast().show();
                    }
                });
    }
}
