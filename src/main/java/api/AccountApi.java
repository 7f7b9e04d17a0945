/*
 * Declares the Retrofit endpoints for a user account: login, password reset and change, SMS and
 * email verification codes, cancellation, profile data, head image and delivery addresses. Methods
 * returning a Single send their request only when subscribed and emit the decoded body once.
 * Methods whose last parameter is a Continuation are called as Kotlin suspend functions. Relative
 * paths resolve against the base URL of the Retrofit instance that builds this interface.
 */
package api;

import com.mellalia.purihome.model.net.AddressInfo;
import com.mellalia.purihome.model.net.AddressInfos;
import com.mellalia.purihome.model.net.Login;
import com.mellalia.purihome.model.net.UserInfo;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AccountApi {
    @POST("user/account")
    @NotNull
    Single<Login> loginAccount(@Body @NotNull RequestBody body);
    @GET
    @NotNull
    Single<Login> fetchLogin(@Url @NotNull String url,
                             @Query("account") @NotNull String account,
                             @Query("password_md5") @NotNull String passwordMd5,
                             @Query("type") int type,
                             @Query("app_name") @NotNull String appName,
                             @Query("auth_key") @NotNull String authKey);
    /**
     * Each value becomes a URL-encoded path segment, so a slash inside one is escaped rather than
     * splitting the path, and a null value makes Retrofit throw when the call is built.
     */
    @POST("user/reset/{code}/{account}/{password_md5}")
    @NotNull
    Single<Object> resetPassword(@Path("code") @NotNull String code,
                                 @Path("account") @NotNull String account,
                                 @Path("password_md5") @NotNull String passwordMd5);
    /**
     * Shares the cancellation/account prefix with checkCancellation below, but this POST adds the
     * code segment.
     */
    @POST("user/cancellation/account/{account}/code/{code}")
    @Nullable
    Object cancelAccount(@Path("account") @NotNull String account,
                         @Path("code") @NotNull String code, 
                         @NotNull Continuation<Object> continuation);
    @GET("user/getaccount/{account}")
    @NotNull
    Single<UserInfo> getAccount(@Path("account") @NotNull String account);
    @POST("user/address/delete/{address_id}")
    @Nullable
    Object deleteAddress(@Path("address_id") @NotNull String addressId, 
                         @NotNull Continuation<Object> continuation);
    /**
     * The int type is written into the path as decimal text, so type 1 gives user/sms/send/…/1;
     * sendEmailCode below builds its path the same way.
     */
    @POST("user/sms/send/{telephone}/{type}")
    @NotNull
    Single<Object> sendSmsCode(@Path("telephone") @NotNull String telephone, @Path("type") int type);
    @POST("user/email/send/{email}/{type}")
    @NotNull
    Single<Object> sendEmailCode(@Path("email") @NotNull String email, @Path("type") int type);
    @POST("user/modify/password")
    @NotNull
    Single<Object> modifyPassword(@Body @NotNull RequestBody body);
    @GET("user/address/list")
    @Nullable
    Object listAddresses(@NotNull Continuation<? super AddressInfos> continuation);
    @POST("user/head/{headName}")
    @NotNull
    Single<Object> setHeadImage(@Path("headName") @NotNull String headName);
    @POST("user/changeaccount/{account}/{code}")
    @NotNull
    Single<Object> changeAccount(@Path("account") @NotNull String account,
                                 @Path("code") @NotNull String code);
    /**
     * Uses the same user/info path as getUserInfo: this POST sends the body, while the GET reads
     * it back as a UserInfo.
     */
    @POST("user/info")
    @NotNull
    Single<Object> updateUserInfo(@Body @NotNull RequestBody body);
    /**
     * The Object body is serialized by the converter registered on the Retrofit instance, and the
     * reply is kept as an untyped Gson JsonArray rather than a model class.
     */
    @POST("device/route")
    @NotNull
    Single<com.google.gson.JsonArray> getDeviceRoute(@Query("type") int type, @Body @NotNull Object body);
    @POST("user/address/modify/{address_id}")
    @Nullable
    Object modifyAddress(@Path("address_id") @NotNull String addressId, 
                         @Body @NotNull AddressInfo addressInfo, 
                         @NotNull Continuation<Object> continuation);
    @GET("user/info")
    @NotNull
    Single<UserInfo> getUserInfo();
    @GET("user/cancellation/account/{account}")
    @Nullable
    Object checkCancellation(@Path("account") @NotNull String account, 
                             @NotNull Continuation<Object> continuation);
    @POST("user/address/add")
    @Nullable
    Object addAddress(@Body @NotNull AddressInfo body, 
                      @NotNull Continuation<Object> continuation);
}
