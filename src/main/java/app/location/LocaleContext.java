package app.location;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.LocaleManagerCompat;

public abstract class LocaleContext {
    public static boolean localeOverride;

    public static Context wrap(Context context) {
        // The application context is returned unwrapped only when localeOverride is set.
        boolean isAppContext = context == context.getApplicationContext() && localeOverride;
        // From API 33 the context is always returned unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !isAppContext) {
            d0.h_2 locales = resolveLocales(context);
            if (!locales.f()) {
                // Copy the configuration so the caller's own resources stay untouched.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                d0.e_2.b(configuration, locales);
                return context.createConfigurationContext(configuration);
            }
        }
        return context;
    }

    public static d0.h_2 getDefaultLocales() {
        d0.h_2 locales = AppCompatDelegate.o();
        return locales.f() ? d0.h_2.d() : locales;
    }

    private static d0.h_2 resolveLocales(Context context) {
        d0.h_2 locales = AppCompatDelegate.o();
        // Tries the context-based lookup only when the first result reports f(); getDefaultLocales
        // skips this second lookup.
        if (locales.f()) locales = LocaleManagerCompat.a(context);
        return locales.f() ? d0.h_2.d() : locales;
    }

    public static String getString(Context context, int resId) {
        // Wraps on every call, so each string lookup may build a new configuration context.
        return wrap(context).getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return wrap(context).getString(resId, formatArgs);
    }

}
