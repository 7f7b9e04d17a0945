/*
 * Declares Retrofit endpoints for devices and their groups: configuration and spec lookup, model
 * and product lists, marks, control commands, sharing, renaming, deletion, and group create,
 * rename, reorder and delete. Most calls return an RxJava Single that runs on subscription.
 * getModels and the group create, rename and delete calls are suspend calls taking a Continuation.
 * Several calls address one device by a product id plus a device id in the path.
 */
package api;

import com.mellalia.purihome.model.net.ActiveState;
import com.mellalia.purihome.model.net.DeviceConfig;
import com.mellalia.purihome.model.net.Group;
import com.mellalia.purihome.model.net.GroupList;
import com.mellalia.purihome.model.net.Groups;
import com.mellalia.purihome.model.net.Mark;
import com.mellalia.purihome.model.net.MarkRequest;
import com.mellalia.purihome.model.net.Models;
import com.mellalia.purihome.model.net.ProductList;
import com.mellalia.purihome.model.net.SimpleInfo;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {
    /**
     * pid is nullable, and Retrofit omits a null query parameter, so the request is then only the
     * sn path.
     */
    @GET("device/deviceinfo/sn/{sn}")
    @NotNull
    Single<DeviceConfig> getDeviceConfig(@Path("sn") @NotNull String sn, @Query("pid") @Nullable String pid);
    @POST("store/product/modellist")
    @Nullable
    Object getModels(@Body @NotNull RequestBody body, @NotNull Continuation<? super Models> continuation);
    @POST("tool/mark")
    @NotNull
    Single<Mark> postMark(@Body @NotNull MarkRequest body);
    @GET("device/list")
    @NotNull
    Single<GroupList> getGroupList(@Query("type") int type, @Query("stationKey") @NotNull String stationKey);
    @GET("product/support/list")
    @NotNull
    Single<ProductList> getProductList();
    /**
     * The command body is sent as given, and the product and device ids in the path pick the
     * target.
     */
    @POST("control/product/{product_id}/device/{device_id}")
    @NotNull
    Single<Object> controlDevice(@Path("product_id") @NotNull String productId,
                                 @Path("device_id") @NotNull String deviceId,
                                 @Body @NotNull RequestBody body);
    @GET("device/simpleinfo/product/{product_id}/device/{device_id}")
    @NotNull
    Single<SimpleInfo> getSimpleInfo(@Path("product_id") @NotNull String productId,
                                     @Path("device_id") @NotNull String deviceId);
    @POST("group/modify/grouporder")
    @NotNull
    Single<Object> modifyGroupOrder(@Body @NotNull Groups groups);
    /**
     * The spec comes back as a raw ResponseBody, unparsed, which the reader must consume and
     * close.
     */
    @GET("device/getspec")
    @NotNull
    Single<ResponseBody> getDeviceSpec();
    @GET("tool/mark/{mark}")
    @NotNull
    Single<ActiveState> getMarkState(@Path("mark") @NotNull String mark);
    /**
     * Deletion here is a GET, unlike the POST used by deleteDevice.
     */
    @GET("group/delete/{group_id}")
    @Nullable
    Object deleteGroup(@Path("group_id") @NotNull String groupId, 
                       @NotNull Continuation<Object> continuation);
    @POST("device/share/product/{product_id}/device/{device_id}/add/{user_id}")
    @NotNull
    Single<Object> shareDevice(@Path("product_id") @NotNull String productId,
                               @Path("device_id") @NotNull String deviceId,
                               @Path("user_id") @NotNull String userId);
    /**
     * type is a query parameter, so type 2 appends ?type=2 after the encoded path; renameDevice
     * below does the same.
     */
    @POST("device/delete/product/{product_id}/device/{device_id}")
    @NotNull
    Single<Object> deleteDevice(@Path("product_id") @NotNull String productId,
                                @Path("device_id") @NotNull String deviceId,
                                @Query("type") int type);
    @POST("group/create/name/{group_name}")
    @Nullable
    Object createGroup(@Path("group_name") @NotNull String groupName,
                       @NotNull Continuation<? super Group> continuation);
    /**
     * The new name travels as a URL-encoded path segment, so spaces become %20 and a slash is
     * escaped; renameDeviceBind sends its data in a body instead.
     */
    @POST("device/rename/product/{product_id}/device/{device_id}/{name}")
    @NotNull
    Single<Object> renameDevice(@Path("product_id") @NotNull String productId,
                                @Path("device_id") @NotNull String deviceId,
                                @Path("name") @NotNull String name,
                                @Query("type") int type);
    @POST("device/rename/bind")
    @NotNull
    Single<Object> renameDeviceBind(@Body @NotNull RequestBody body);
    /**
     * The group id and the new name are both path segments, encoded the same way as in
     * renameDevice.
     */
    @POST("group/modify/{group_id}/name/{group_name}")
    @Nullable
    Object renameGroup(@Path("group_id") @NotNull String groupId,
                       @Path("group_name") @NotNull String groupName,
                       @NotNull Continuation<Object> continuation);
}
