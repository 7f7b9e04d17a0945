/*
 * Declares Retrofit calls for auxiliary data: a tool address, tokens, weather for a Location, an
 * advertisement sized by a ScreenSize, and card styles. Only getToolAddress is a suspend call, and
 * the others return RxJava Singles.
 */
package api;

import com.mellalia.purihome.model.CardList;
import com.mellalia.purihome.model.net.Advertise;
import com.mellalia.purihome.model.net.ScreenSize;
import com.mellalia.purihome.model.net.Weather;
import com.soltazo.location.Location;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ToolApi {
    @GET("tool/address")
    @Nullable
    Object getToolAddress(@NotNull Continuation<? super ResponseBody> continuation);
    /**
     * Returns the raw ResponseBody unparsed, and the reader must close it.
     */
    @GET("tool/getToken")
    @NotNull
    Single<ResponseBody> getToken();
    /**
     * The url argument replaces the base URL, appId is appended as a query parameter, and platform
     * is sent as a request header.
     */
    @GET
    @NotNull
    Single<ResponseBody> getAppToken(@Url @NotNull String url,
                                     @Query("appId") @NotNull String appId,
                                     @Header("platform") @NotNull String platform);
    @POST("tool/weather")
    @NotNull
    Single<Weather> getWeather(@Body @NotNull Location body);
    @POST("service/blingbling/app")
    @NotNull
    Single<Advertise> getAdvertise(@Body @NotNull ScreenSize body);
    @GET("product/cardstyle")
    @NotNull
    Single<CardList> getCardStyles();
}
