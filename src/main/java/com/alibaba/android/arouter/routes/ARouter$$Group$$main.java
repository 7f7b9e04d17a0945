/*
 * Binds eight top-level screens to paths under "/main", among them home, splash, settings, a web
 * view and a Flutter host. Each entry uses the group "main", matching the root table key that
 * points here. The router therefore loads all these entries together the first time any "/main"
 * path is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.flutter.DHFlutterActivity;
import com.mellalia.purihome.module.home.HomeActivity;
import com.mellalia.purihome.module.other.aboutus.AboutUsActivity;
import com.mellalia.purihome.module.other.advertise.AdvertiseActivity;
import com.mellalia.purihome.module.other.qr.ScanCodeActivity;
import com.mellalia.purihome.module.other.setting.SettingActivity;
import com.mellalia.purihome.module.other.splash.SplashActivity;
import com.mellalia.purihome.module.webview.WebActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Only adds to the given map. The map is shared with the other groups, and distinct path
   * prefixes keep their entries apart.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutus", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/advertise", RouteMeta.build(RouteType.ACTIVITY, AdvertiseActivity.class, "/main/advertise", "main", null, -1, Integer.MIN_VALUE));
    // DHFlutterActivity is registered like any other screen, as an ACTIVITY route at
    // "/main/flutter", so callers reach it through the same path lookup.
    atlas.put("/main/flutter", RouteMeta.build(RouteType.ACTIVITY, DHFlutterActivity.class, "/main/flutter", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
    // Compare with the device group's "/device/scanDeviceQr". These are two scan screens backed by
    // separate classes, and the full path decides which one opens.
    atlas.put("/main/scanQr", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/main/scanqr", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/setting", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/web", "main", null, -1, Integer.MIN_VALUE));
  }
}
