/*
 * Builds the index from each group name to the class that holds that group's routes, so the router
 * loads a group's entries only when one of its paths is first used. Each key must equal the group
 * string and path prefix inside that class. For example, "/account/..." resolves through the
 * "account" entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * 生产的路由树
 *
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("energy", ARouter$$Group$$energy.class);
    routes.put("locale", ARouter$$Group$$locale.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("task", ARouter$$Group$$task.class);
  }
}
