/*
 * Holds one process-wide logger, guarded by a shared lock, which is created lazily as a Logcat
 * logger at level 3 unless set has installed another. LogcatLogger passes a message to
 * android.util.Log only when its level is at or below the message's priority, using Android's
 * numbers from 2 (verbose) to 6 (error). tagWithPrefix builds tags with a "WM-" prefix.
 */
package app.work;

import android.util.Log;

public abstract class Logger2 {
    private static final Object LOCK = new Object();
    /**
     * Longest tag part kept after the prefix, so "WM-" plus this is at most 23 characters,
     * matching the builder's capacity.
     */
    private static final int maxLogLength = 20;
    private static volatile Logger2 logger;

    public abstract void debug(String str, String str2);

    public abstract void debug(String str, String str2, Throwable th);

    public abstract void error(String str, String str2);

    public abstract void error(String str, String str2, Throwable th);

    public abstract void info(String str, String str2);

    public abstract void info(String str, String str2, Throwable th);

    public abstract void verbose(String str, String str2);

    public abstract void warning(String str, String str2);

    public abstract void warning(String str, String str2, Throwable th);

    /**
     * The base constructor ignores the level, so subclasses must keep it themselves, as
     * LogcatLogger does.
     */
    public Logger2(int loggingLevel) {
    }

    public static Logger2 get() {
        Logger2 instance;
        // The lock makes the null check and creation one step, so two threads cannot each install
        // a default logger.
        synchronized (LOCK) {
            if (logger == null) {
                // Level 3 is debug, so the default logger drops only verbose messages.
                logger = new LogcatLogger(3);
            }
            instance = logger;
        }
        return instance;
    }

    /**
     * Later get calls return the new logger, but callers already holding the old one keep using
     * it.
     */
    public static void set(Logger2 newLogger) {
        synchronized (LOCK) {
            logger = newLogger;
        }
    }

    public static String tagWithPrefix(String tag) {
        int length = tag.length();
        StringBuilder loggingTagBuilder = new StringBuilder(23);
        loggingTagBuilder.append("WM-");
        int i = maxLogLength;
        // For example, a 25-character tag keeps its first 20 characters, giving 23 in all; a tag
        // of exactly 20 is kept whole either way.
        if (length >= i) {
            loggingTagBuilder.append(tag.substring(0, i));
        } else {
            loggingTagBuilder.append(tag);
        }
        return loggingTagBuilder.toString();
    }

    public static class LogcatLogger extends Logger2 {
        private final int level;

        public LogcatLogger(int level2) {
            super(level2);
            this.level = level2;
        }

        @Override
        public void debug(String tag, String message) {
            // A lower level logs more: level 3 logs debug and above, and level 7 would log
            // nothing.
            if (this.level <= 3) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message, Throwable throwable) {
            if (this.level <= 3) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (this.level <= 4) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag, String message, Throwable throwable) {
            if (this.level <= 4) {
                Log.i(tag, message, throwable);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (this.level <= 5) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable throwable) {
            if (this.level <= 5) {
                Log.w(tag, message, throwable);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (this.level <= 6) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            if (this.level <= 6) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            if (this.level <= 2) {
                Log.v(tag, message);
            }
        }
    }
}
