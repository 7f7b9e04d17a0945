/*
 * A handler invoked with the cancellation cause, which may be null. UserSupplied wraps a caller's
 * handler and forwards the cause to it. Its toString names the wrapped handler's class and the
 * wrapper's hex address for debugging.
 */
package kotlinx.coroutines;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zd.l_2;

public interface CancelHandler extends NotCompleted {
    void invoke(@Nullable Throwable th);

    final class UserSupplied implements CancelHandler {
        @NotNull
        private final l_2 handler;

        public UserSupplied(@NotNull l_2 handler) {
            this.handler = handler;
        }

        @Override
        public void invoke(@Nullable Throwable cause) {
            this.handler.invoke(cause);
        }

        @Override
        @NotNull
        public String toString() {
            return "CancelHandler.UserSupplied[" + DebugStringsKt.getClassSimpleName(this.handler) + '@' + DebugStringsKt.getHexAddress(this) + ']';
        }
    }
}
