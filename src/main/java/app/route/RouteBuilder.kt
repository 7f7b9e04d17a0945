package app.route

import org.json.JSONObject

/**
 * The page string the Flutter module opens ("navigator.page"): the route, whether it was opened
 * from a native screen (so closing its first page closes the activity), and optional data.
 */
object RouteBuilder {

    @JvmStatic
    @JvmOverloads
    fun build(route: String, fromNative: Boolean, data: String? = null): String =
        JSONObject().apply {
            put("route", route)
            put("from_native", fromNative)
            if (data != null) put("data", data)
        }.toString()

    @JvmStatic
    @JvmOverloads
    fun buildRoute(route: String, fromNative: Boolean, data: String? = null): String =
        build(route, fromNative, data)

    @JvmStatic
    fun buildWithData(route: String, fromNative: Boolean, data: String): String =
        build(route, fromNative, data)

    @JvmStatic
    fun buildPageRouter(route: String, fromNative: Boolean): String = build(route, fromNative)
}

fun buildRouterUrl(route: String, fromNative: Boolean): String = RouteBuilder.build(route, fromNative)
