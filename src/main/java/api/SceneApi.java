/*
 * Declares suspend-style Retrofit calls for automation scenes: listing and reading scene policies,
 * running a scene manually, enabling or disabling it, and reading or clearing execution logs. Each
 * takes a Continuation last, and executeScene and getSceneLog both decode an Execute.
 */
package api;

import com.mellalia.purihome.model.net.Execute;
import com.mellalia.purihome.model.net.Logs;
import com.mellalia.purihome.model.net.Scene;
import com.mellalia.purihome.model.net.Scenes;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SceneApi {
    @GET("auto/scene/log/{log_id}")
    Object getSceneLog(@Path("log_id") @NotNull String logId, @NotNull Continuation<? super Execute> continuation);
    @GET("auto/policy/get/scene/{scene_id}")
    Object getScene(@Path("scene_id") @NotNull String scene_id, @NotNull Continuation<? super Scene> continuation);
    @GET("auto/policy/get/list/scene")
    Object getScenes(@NotNull Continuation<? super Scenes> continuation);
    @POST("auto/manual/execute/scene/{scene_id}")
    Object executeScene(@Path("scene_id") @NotNull String sceneId, @NotNull Continuation<? super Execute> continuation);
    /**
     * page is an int path segment, so page 3 requests auto/log/page/3.
     */
    @GET("auto/log/page/{page}")
    Object getLogPage(@Path("page") int page, @NotNull Continuation<? super Logs> continuation);
    /**
     * The boolean is written into the path as true or false, so a disable request ends in
     * /enable/false.
     */
    @POST("auto/policy/modify/scene/{scene_id}/enable/{enable}")
    Object setSceneEnabled(@Path("scene_id") @NotNull String sceneId,
                           @Path("enable") boolean enable,
                           @NotNull Continuation<Object> continuation);
    @POST("auto/log/clear/allscenelog")
    Object clearSceneLogs(@NotNull Continuation<Object> continuation);
}
