/*
 * Applies the app's chosen locales to a Context on API levels up to S_V2, and looks up strings
 * through that localized context. Locales are chosen in this order: the AppCompat application
 * list, then the system list, then LocaleListCompat.getDefault. Later API levels get the context
 * back unchanged.
 */
package app.location;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.LocaleManagerCompat;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleContext {
    /**
     * When true, wrap returns the application context itself unchanged, while any other context is
     * still wrapped.
     */
    public static boolean localeOverride;

    public static Context wrap(Context context) {
        boolean isAppContext = context == context.getApplicationContext() && localeOverride;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !isAppContext) {
            LocaleListCompat locales = resolveLocales(context);
            // An empty list leaves the context as it is. Otherwise the locales go into a copy of
            // the current configuration, so the original resources stay untouched.
            if (!locales.isEmpty()) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocales((android.os.LocaleList) locales.unwrap());
                return context.createConfigurationContext(configuration);
            }
        }
        return context;
    }

    public static LocaleListCompat getDefaultLocales() {
        // Unlike resolveLocales, this skips the system list and falls back straight to the default
        // list.
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        return locales.isEmpty() ? LocaleListCompat.getDefault() : locales;
    }

    private static LocaleListCompat resolveLocales(Context context) {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        if (locales.isEmpty()) locales = LocaleManagerCompat.getSystemLocales(context);
        return locales.isEmpty() ? LocaleListCompat.getDefault() : locales;
    }

    /**
     * Each call builds a new wrapped context before looking up the string.
     */
    public static String getString(Context context, int resId) {
        return wrap(context).getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return wrap(context).getString(resId, formatArgs);
    }

}
