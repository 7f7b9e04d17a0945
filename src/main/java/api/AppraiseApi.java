/*
 * Declares three suspend-style Retrofit calls for a task's appraisal: reading its status,
 * submitting an AppraiseBody, and fetching the content, each keyed by a task id in the path.
 */
package api;

import com.mellalia.purihome.model.net.AppraiseBody;
import com.mellalia.purihome.model.net.AppraiseContent;
import com.mellalia.purihome.model.net.TaskStatus;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AppraiseApi {
    @GET("service/getTaskStatus/taskId/{taskId}")
    Object getTaskStatus(@Path("taskId") @NotNull String taskId, @NotNull Continuation<? super TaskStatus> continuation);
    @POST("service/content/submit")
    Object submitAppraise(@Body @NotNull AppraiseBody body, @NotNull Continuation<Object> continuation);
    @GET("service/content/info/taskId/{task_id}")
    Object getAppraiseContent(@Path("task_id") @NotNull String taskId, @NotNull Continuation<? super AppraiseContent> continuation);
}
