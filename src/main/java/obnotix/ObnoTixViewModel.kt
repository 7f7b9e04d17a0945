/*
 * Holds the paged log list and the scene-opening flow behind the log screen. loadLogs fetches the
 * page held in currentPage, clears the list for page 1 and appends otherwise. It then advances
 * currentPage and updates hasMore along with the refreshing and loadingMore flags that the refresh
 * callbacks set. requestScene fetches a scene, serializes it into a Flutter route and emits it
 * through router as a NavCard. The first page loads as soon as the model is created.
 */
package obnotix

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import app.callback.ActionCallback
import app.callback.RefreshCallback
import app.extensions.addAllToList
import app.extensions.clearList
import app.extensions.launchCatching
import app.flutter.applyEngineDefaults
import app.route.RouteBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.network.ApiException
import com.google.gson.Gson

class ObnoTixViewModel(application: Application) : BaseViewModel(application),
    ActionCallback, RefreshCallback {

    /**
     * Backing list of loaded log entries. Only this model writes it, and the view reads it through
     * navEvents.
     */
    private val navEventsMutable = MutableLiveData<ArrayList<Any>>()
    val navEvents: LiveData<ArrayList<Any>> = navEventsMutable
    val refreshing = ObservableBoolean(false)
    val loadingMore = ObservableBoolean(false)
    val hasMore = ObservableBoolean(true)
    /**
     * Page number the next loadLogs call requests. Refresh and clear reset it to 1.
     */
    private var currentPage = 1
    /**
     * Set while a scene request is in flight, so repeated taps start no second request.
     */
    private var submitting = false

    init {
        loadLogs()
    }

    private fun loadLogs() {
        viewModelScope.launchCatching({
            // The page is captured before the suspending call, so the clear check refers to the
            // page that was actually requested.
            val page = currentPage
            val response = ApiClient.sceneApi().getLogPage(page)
            // The first page replaces the list, later pages are appended
            if (page == 1) navEventsMutable.clearList()
            response.logs?.let { navEventsMutable.addAllToList(it) }
            // Example: a response for page 2 of 5 sets currentPage to 3 and hasMore to true. A
            // response for page 5 of 5 sets hasMore to false.
            currentPage = response.currentPage + 1
            hasMore.set(response.currentPage != response.pages)
            loadingMore.set(false)
            refreshing.set(false)
        }, {
            onLoadFailed(it)
        })
    }

    /**
     * Only the loading flags are reset. currentPage is unchanged, so the next load requests the
     * same page again.
     */
    private fun onLoadFailed(e: Throwable) {
        refreshing.set(false)
        loadingMore.set(false)
    }

    private fun resetAndLoadFromRoute() {
        currentPage = 1
        hasMore.set(true)
        loadLogs()
    }

    /**
     * The list reloads only after the server clear succeeds. If the clear fails, the list stays as
     * it is.
     */
    fun reloadAll() {
        viewModelScope.launchCatching({
            ApiClient.sceneApi().clearSceneLogs()
            resetAndLoadFromRoute()
        }, {
            ignoreError(it)
        })
    }

    private fun ignoreError(e: Throwable) {
        // Errors are silently ignored
    }

    fun requestScene(sceneId: String) {
        if (submitting) return
        submitting = true
        viewModelScope.launchCatching({
            val scene = ApiClient.sceneApi().getScene(sceneId)
            // The whole scene goes to the Flutter page as JSON inside the route string built by
            // RouteBuilder.
            val route = RouteBuilder.build("/auto/scene", true, Gson().toJson(scene))
            openFlutterPage(route)
            submitting = false
        }, {
            onSceneError(it)
        })
    }

    private fun onSceneError(e: Throwable) {
        submitting = false
        // Code 1600 sends the scene_deleted text through notifier, and the fragment shows it as a
        // toast. Other errors only release the submitting flag.
        if (e is ApiException && e.code == 1600) {
            notifier.value = getString2(R.string.scene_deleted)
        }
    }

    private fun openFlutterPage(route: String) {
        val helper = router
        val builder = ARouter.getInstance().build("/main/flutter")
        builder.applyEngineDefaults()
        builder.withString("extra_page_router", route)
        // The fragment passes -1 as the request code to ARouter's navigation.
        val card = NavCard(builder, -1)
        // setValue is used on the main thread and postValue elsewhere, so the card can be emitted
        // from any thread.
        if (helper.isMainThread) helper.setValue(card) else helper.postValue(card)
    }

    override fun onLoadMore() {
        loadingMore.set(true)
        loadLogs()
    }

    /**
     * Refresh restarts at page 1, so loadLogs replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        refreshing.set(true)
        resetAndLoadFromRoute()
    }
}
