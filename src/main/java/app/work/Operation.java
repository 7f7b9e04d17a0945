/*
 * Defines the result states of an operation. SUCCESS and IN_PROGRESS are shared singletons whose
 * private constructors prevent further instances, while each Failure carries the throwable that
 * caused it.
 */
package app.work;

public interface Operation {
    State.Success SUCCESS = new State.Success();
    State.InProgress IN_PROGRESS = new State.InProgress();

    static abstract class State {

        /**
         * Package-private, so State can only be subclassed within this package.
         */
        State() {
        }

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            private InProgress() {
            }
        }

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }

            private Success() {
            }
        }

        public static final class Failure extends State {
            private final Throwable throwable;

            public Failure(Throwable captureThrowable) {
                this.throwable = captureThrowable;
            }

            public Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public String toString() {
                // Shows the throwable's message, so a null message prints as "FAILURE (null)".
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }
    }
}
