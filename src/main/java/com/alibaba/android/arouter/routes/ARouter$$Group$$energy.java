/*
 * Registers one route, "/energy/directConnect", which opens DirectConnectActivity under the group
 * "energy". The class sits in a device package, but the group follows the path's first segment,
 * and the root table keys that segment to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.device.direct.DirectConnectActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$energy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/energy/directConnect", RouteMeta.build(RouteType.ACTIVITY, DirectConnectActivity.class, "/energy/directconnect", "energy", null, -1, Integer.MIN_VALUE));
  }
}
