/*
 * Registers two screens from the service package, TaskAppraiseActivity and TaskStatusActivity,
 * under the group "task" rather than "service". The group follows the "/task" path prefix and the
 * root table's "task" key, not the class package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.service.appraise.TaskAppraiseActivity;
import com.mellalia.purihome.module.service.task.TaskStatusActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/task/orderAppraise", RouteMeta.build(RouteType.ACTIVITY, TaskAppraiseActivity.class, "/task/orderappraise", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/taskStatus", RouteMeta.build(RouteType.ACTIVITY, TaskStatusActivity.class, "/task/taskstatus", "task", null, -1, Integer.MIN_VALUE));
  }
}
