/*
 * Registers seven order and payment screens under the group "order": order confirmation,
 * consumable purchase, express tracking, the order list and detail, and the two payment outcome
 * pages. The root table maps "order" to this class. Every entry here keeps that group string and
 * the matching "/order" path prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.order.confirm.ConfirmOrderActivity;
import com.mellalia.purihome.module.order.detail.OrderDetailActivity;
import com.mellalia.purihome.module.order.express.ExpressActivity;
import com.mellalia.purihome.module.order.my.MyOrderActivity;
import com.mellalia.purihome.module.order.pay.failed.PayFailedActivity;
import com.mellalia.purihome.module.order.pay.success.PaySuccessActivity;
import com.mellalia.purihome.module.order.purchase.ConsumableActivity;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$order implements IRouteGroup {
  /**
   * Adds seven entries to the caller's map. Any existing entries under these keys are replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/confirmOrder", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirmorder", "order", null, -1, Integer.MIN_VALUE));
    // The path says consumablePurchase while the class is ConsumableActivity. Callers must use the
    // key.
    atlas.put("/order/consumablePurchase", RouteMeta.build(RouteType.ACTIVITY, ConsumableActivity.class, "/order/consumablepurchase", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/express", RouteMeta.build(RouteType.ACTIVITY, ExpressActivity.class, "/order/express", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/myOrder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/order/myorder", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetail", "order", null, -1, Integer.MIN_VALUE));
    // The key "/order/payFailure" opens PayFailedActivity. The wording differs between path and
    // class, so search by the key when tracing navigation.
    atlas.put("/order/payFailure", RouteMeta.build(RouteType.ACTIVITY, PayFailedActivity.class, "/order/payfailure", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/paySuccess", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/order/paysuccess", "order", null, -1, Integer.MIN_VALUE));
  }
}
