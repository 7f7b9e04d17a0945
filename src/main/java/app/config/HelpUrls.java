/*
 * Builds help and legal page URLs as origin, then path, then the region's language code. The
 * origin comes from the "help_url" setting or, if that is empty, from the scheme and authority of
 * the region's server URL.
 */
package app.config;

import android.net.Uri;

import app.location.AppInitializer;
import com.mellalia.purihome.utils.RegionManager;

public final class HelpUrls {
    public static final HelpUrls INSTANCE = new HelpUrls();

    private HelpUrls() {
    }

    /**
     * The help pages' origin: the "help_url" setting, or else the origin of the region's server.
     */
    private static String base() {
        String base = AppInitializer.INSTANCE.getString("help_url", "");
        if (base.isEmpty()) {
            Uri server = Uri.parse(RegionManager.INSTANCE.getServerRegion().getServerUrl());
            base = server.getScheme() + "://" + server.getEncodedAuthority();
        }
        return base;
    }

    public final String getPolicyUrl() {
        return base() + "/doc/app/" + RegionManager.INSTANCE.getLanguageCode() + "/app_policy.html";
    }

    public final String getLicenseUrl() {
        return base() + "/doc/app/" + RegionManager.INSTANCE.getLanguageCode() + "/app_license.html";
    }

    public final String getCancelAccountUrl() {
        // The cancel-account and scan-help pages sit under "/app/" rather than "/doc/app/".
        return base() + "/app/" + RegionManager.INSTANCE.getLanguageCode() + "/cancel_account.html";
    }

    public final String getScanHelpUrl() {
        return base() + "/app/" + RegionManager.INSTANCE.getLanguageCode() + "/scan-help.html";
    }
}
