package app.config;

import java.util.Map;

import kotlin.collections.MapsKt;

import ld.v_2;

public final class BrightnessRoutes {
    public static final BrightnessRoutes INSTANCE = new BrightnessRoutes();
    private static final Map<String, String> brightnessByRoute = MapsKt.mapOf(v_2.a("/fan/home", "Brightness.light"));

    private BrightnessRoutes() {
    }

    public final String getBrightnessForRoute(String route) {
        String str = brightnessByRoute.get(route);
        // Only "/fan/home" maps to light. Every other route, unknown ones included, gets
        // "Brightness.dark".
        return str == null ? "Brightness.dark" : str;
    }
}
