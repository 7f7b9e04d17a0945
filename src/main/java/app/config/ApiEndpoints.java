/*
 * Builds API addresses from the current region's server URL, looked up afresh on each call.
 */
package app.config;

import com.mellalia.purihome.utils.RegionManager;

public final class ApiEndpoints {
    public static final ApiEndpoints INSTANCE = new ApiEndpoints();

    private ApiEndpoints() {
    }

    public final String getBaseUrl() {
        return RegionManager.INSTANCE.getServerRegion().getServerUrl();
    }

    public final String getAccountUrl() {
        // The path is appended as is, so the server URL needs a trailing slash.
        return getBaseUrl() + "user/account";
    }
}
