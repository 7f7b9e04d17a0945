/*
 * Fixed build flags; dev mode is hard-wired off, so isDevModeAllowed is false whatever the locale.
 */
package app.config;

import com.mellalia.purihome.utils.RegionManager;

public abstract class AppBuildConfig {
    public static final boolean isDevMode() {
        return false;
    }

    public static final String getProductCode() {
        return "000004";
    }

    public static final boolean isDevModeAllowed() {
        return isDevMode() && RegionManager.isCurrentLocaleChinese();
    }
}
