/*
 * Declares suspend-style Retrofit calls for store orders: creating one from an OrderBody, paying
 * with a type in the path, reading details, listing, deleting, marking express arrival and reading
 * express tracking. Each takes a Continuation last and is called as a Kotlin suspend function that
 * yields the decoded model.
 */
package api;

import com.mellalia.purihome.model.net.ExpressInfo;
import com.mellalia.purihome.model.net.Order;
import com.mellalia.purihome.model.net.OrderBody;
import com.mellalia.purihome.model.net.OrderDetail;
import com.mellalia.purihome.model.net.OrderList;
import com.mellalia.purihome.model.net.Pay;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {
    @POST("store/order/pay/{type}")
    Object payOrder(@Body @NotNull Order body,
                    @Path("type") @NotNull String type,
                    @NotNull Continuation<? super Pay> continuation);
    @GET("store/order/info/{order_id}")
    Object getOrderInfo(@Path("order_id") @NotNull String orderId, @NotNull Continuation<? super OrderDetail> continuation);
    @POST("store/order/create")
    Object createOrder(@Body @NotNull OrderBody body, @NotNull Continuation<? super Order> continuation);
    @POST("store/order/express/arrived/{order_id}")
    Object markExpressArrived(@Path("order_id") @NotNull String orderId, @NotNull Continuation<Object> continuation);
    /**
     * more and type are ints rendered as decimal path segments, so more 0 and type 1 request
     * store/order/get/0/1.
     */
    @GET("store/order/get/{more}/{type}")
    Object getOrders(@Path("more") int more, @Path("type") int type, @NotNull Continuation<? super OrderList> continuation);
    @POST("store/order/delete/{order_id}")
    Object deleteOrder(@Path("order_id") @NotNull String orderId, @NotNull Continuation<Object> continuation);
    /**
     * Needs both the order id and a second number segment, and a null in either makes Retrofit
     * throw.
     */
    @GET("store/order/express/{order_id}/{number}")
    Object getExpressInfo(@Path("order_id") @NotNull String orderId,
                          @Path("number") @NotNull String number,
                          @NotNull Continuation<? super ExpressInfo> continuation);
}
