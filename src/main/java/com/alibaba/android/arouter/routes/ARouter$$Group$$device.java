/*
 * Maps eleven device-related route paths to the Activity classes they open, all in the group
 * "device", which the root table keys to this class. The router fills its route map from here the
 * first time this group is needed. Each entry's group string and path prefix must stay "device"
 * for that lookup to land here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.device.account.AccountActivity;
import com.mellalia.purihome.module.device.add.AddDeviceActivity;
import com.mellalia.purihome.module.device.edit.EditDeviceActivity;
import com.mellalia.purihome.module.device.guide.GuideAccessPointActivity;
import com.mellalia.purihome.module.device.help.LinkHelpActivity;
import com.mellalia.purihome.module.device.link.LinkingActivity;
import com.mellalia.purihome.module.device.nearby.NearbyDeviceActivity;
import com.mellalia.purihome.module.device.qrscan.QRScanActivity;
import com.mellalia.purihome.module.device.share.DeviceShareActivity;
import com.mellalia.purihome.module.device.success.LinkSuccessActivity;
import com.mellalia.purihome.module.device.wifi.SetWifiActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$device implements IRouteGroup {
  /**
   * Adds entries to the passed map without clearing it. Because every key here is unique, repeat
   * calls leave the same eleven entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This AccountActivity is a different class from the account group's screens. Routes are told
    // apart by the full path, so "/device/account" does not clash with any "/account/..." key.
    atlas.put("/device/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/device/account", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/addDevice", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/device/adddevice", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/editDevice", RouteMeta.build(RouteType.ACTIVITY, EditDeviceActivity.class, "/device/editdevice", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/guideAccessPoint", RouteMeta.build(RouteType.ACTIVITY, GuideAccessPointActivity.class, "/device/guideaccesspoint", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/link", RouteMeta.build(RouteType.ACTIVITY, LinkingActivity.class, "/device/link", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/linkHelp", RouteMeta.build(RouteType.ACTIVITY, LinkHelpActivity.class, "/device/linkhelp", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/linkSuccess", RouteMeta.build(RouteType.ACTIVITY, LinkSuccessActivity.class, "/device/linksuccess", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/nearbyDevice", RouteMeta.build(RouteType.ACTIVITY, NearbyDeviceActivity.class, "/device/nearbydevice", "device", null, -1, Integer.MIN_VALUE));
    // The key is "/device/scanDeviceQr" while the class is QRScanActivity. Navigation must use
    // this key, not a name built from the class, and the stored lowercase path
    // "/device/scandeviceqr" is not the lookup key.
    atlas.put("/device/scanDeviceQr", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/device/scandeviceqr", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/setWifi", RouteMeta.build(RouteType.ACTIVITY, SetWifiActivity.class, "/device/setwifi", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/share", RouteMeta.build(RouteType.ACTIVITY, DeviceShareActivity.class, "/device/share", "device", null, -1, Integer.MIN_VALUE));
  }
}
