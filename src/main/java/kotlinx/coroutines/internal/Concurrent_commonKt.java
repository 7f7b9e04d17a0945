/*
 * Helpers over AtomicReference: getValue and setValue are a plain get and set, and loop runs an
 * action with the reference and its current value without end.
 */
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public final class Concurrent_commonKt {
    // Never returns; the action is invoked with the current value over and over.
    public static final <T> void loop(@NotNull AtomicReference<T> atomic, @NotNull Function2 action) {
        while (true) {
            // Each pass rereads the value, so the action sees updates from other threads, and the
            // loop is left only by throwing.
            action.invoke(atomic, getValue(atomic));
        }
    }

    public static final <T> T getValue(@NotNull AtomicReference<T> atomic) {
        return atomic.get();
    }

    public static final <T> void setValue(@NotNull AtomicReference<T> atomic, T value) {
        atomic.set(value);
    }

    public static void getValue$annotations(AtomicReference atomicReference) {
    }
}
