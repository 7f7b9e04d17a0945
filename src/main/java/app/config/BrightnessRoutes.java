/*
 * Maps a route path to a brightness name, where "/fan/home" is the only listed route and gives
 * "Brightness.light".
 */
package app.config;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

public final class BrightnessRoutes {
    public static final BrightnessRoutes INSTANCE = new BrightnessRoutes();
    private static final Map<String, String> brightnessByRoute = MapsKt.mapOf(TuplesKt.to("/fan/home", "Brightness.light"));

    private BrightnessRoutes() {
    }

    public final String getBrightnessForRoute(String route) {
        String str = brightnessByRoute.get(route);
        // Any unlisted route, such as "/settings", falls back to "Brightness.dark".
        return str == null ? "Brightness.dark" : str;
    }
}
