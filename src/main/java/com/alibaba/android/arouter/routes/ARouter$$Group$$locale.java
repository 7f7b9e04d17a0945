/*
 * Registers the single route "/locale/language" to LanguageActivity in the group "locale", which
 * the root table maps to this class. The key keeps its case and the stored path is lowercased,
 * which leaves it unchanged here because the path has no capitals.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.locale.language.LanguageActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$locale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/locale/language", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/locale/language", "locale", null, -1, Integer.MIN_VALUE));
  }
}
