package app.config;

import com.mellalia.purihome.utils.RegionManager;

public final class HelpUrls {
    public static final HelpUrls INSTANCE = new HelpUrls();

    private HelpUrls() {
    }

    /**
     * The language code is read on each call, so a locale change applies at once. Policy and
     * license pages are under "/doc/app/", the others under "/app/".
     */
    public final String getPolicyUrl() {
        return "https://help.example/doc/app/" + RegionManager.INSTANCE.getLanguageCode() + "/app_policy.html";
    }

    public final String getLicenseUrl() {
        return "https://help.example/doc/app/" + RegionManager.INSTANCE.getLanguageCode() + "/app_license.html";
    }

    public final String getCancelAccountUrl() {
        return "https://help.example/app/" + RegionManager.INSTANCE.getLanguageCode() + "/cancel_account.html";
    }

    public final String getScanHelpUrl() {
        return "https://help.example/app/" + RegionManager.INSTANCE.getLanguageCode() + "/scan-help.html";
    }
}
