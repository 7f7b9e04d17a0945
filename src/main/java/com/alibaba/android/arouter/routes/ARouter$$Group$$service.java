/*
 * Registers five customer-service screens under the group "service", the key the root table maps
 * to this class: repair request, service order list and detail, submit confirmation, and common
 * questions. Other screens from the service package are registered by the task group under its own
 * prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.service.detail.ServiceOrderDetailActivity;
import com.mellalia.purihome.module.service.order.ServiceOrderActivity;
import com.mellalia.purihome.module.service.question.ServiceQuestionsActivity;
import com.mellalia.purihome.module.service.repair.RepairActivity;
import com.mellalia.purihome.module.service.submit.SubmitSuccessActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$service implements IRouteGroup {
  /**
   * Adds five distinct keys to the shared map and returns nothing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/repair", RouteMeta.build(RouteType.ACTIVITY, RepairActivity.class, "/service/repair", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/serviceOrder", RouteMeta.build(RouteType.ACTIVITY, ServiceOrderActivity.class, "/service/serviceorder", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/serviceOrderDetail", RouteMeta.build(RouteType.ACTIVITY, ServiceOrderDetailActivity.class, "/service/serviceorderdetail", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/submitSuccess", RouteMeta.build(RouteType.ACTIVITY, SubmitSuccessActivity.class, "/service/submitsuccess", "service", null, -1, Integer.MIN_VALUE));
    // The key "/service/topQuestions" leads to ServiceQuestionsActivity. The stored path is its
    // lowercase form, "/service/topquestions".
    atlas.put("/service/topQuestions", RouteMeta.build(RouteType.ACTIVITY, ServiceQuestionsActivity.class, "/service/topquestions", "service", null, -1, Integer.MIN_VALUE));
  }
}
