/*
 * Loads the manual and automatic scene lists from the scene API into LiveData and handles a scene
 * screen's actions: enabling, executing, editing and managing scenes. Every page it opens is a
 * Flutter route reached through the /main/flutter ARouter path. Each of these navigations sets
 * pendingReload, so reloadIfPending(), called when the user comes back, fetches the lists once
 * more. Only refresh() sets loading to true, and the flag is cleared after a load succeeds or
 * fails. allowExecute keeps a second scene execution from starting while one is pending.
 */
package app.scene

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.launchCatching
import app.flutter.applyEngineDefaults
import app.route.RouteBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Execute
import com.mellalia.purihome.model.net.Scene
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

//场景
class SceneViewModel(application: Application) : BaseViewModel(application) {

    private val manualScenesData = MutableLiveData<List<Scene>>()
    private val autoScenesData = MutableLiveData<List<Scene>>()
    val manualScenesLiveData: LiveData<List<Scene>> = manualScenesData
    val autoScenesLiveData: LiveData<List<Scene>> = autoScenesData
    /**
     * Set by every navigateTo() call and used up by reloadIfPending(), so returning from an opened
     * page triggers at most one reload.
     */
    private var pendingReload = false

    val loading = ObservableBoolean(false)
    var allowExecute = true

    init { loadScenes() }

    private fun loadScenes() {
        viewModelScope.launchCatching({
            ApiClient.sceneApi().getScenes().apply {
                // A null list in the response keeps the previous value instead of clearing it.
                auto?.let { autoScenesData.value = it }
                manual?.let { manualScenesData.value = it }
            }.also { loading.set(false) }
        }, ::hideLoading)
    }

    /**
     * Failure handler for loadScenes; it only ends the spinner, so the old lists stay shown.
     */
    private fun hideLoading(e: Throwable) { loading.set(false) }

    private fun onExecuteFailed(e: Throwable) {
        allowExecute = true
        notifier.l(getString2(R.string.execute_fail))
    }

    /**
     * On a failed toggle, puts the switch back to its state before the tap; views of other types
     * stay as they are.
     */
    private fun revertSwitch(v: View, checked: Boolean, e: Throwable) {
        (v as? com.mellalia.common.views.DHSwitch)?.setChecked(!checked)
    }


    // ── 页面跳转 ─────────────────────────────────────────────

    private fun navigateTo(path: String) {
        val router = getRouter()
        val card = NavCard(
            ARouter.getInstance()
                .build("/main/flutter")
                .apply {
                    applyEngineDefaults()
                    // The Flutter side gets the target page through this extra, so every page
                    // opened here shares the same native route.
                    withString("extra_page_router", path)
                }, -1)
        // Navigates directly on the main thread and posts the card from any other thread.
        if (router.isMainThread) router.navigate(card) else router.postValue(card)
        markPendingReload()
    }

    /** 添加场景 */
    fun openAddScene() = navigateTo(RouteBuilder.build("/auto/addScene", true))

    // ── 场景操作 ─────────────────────────────────────────────

    /** 启用／禁用场景 */
    fun toggleScene(v: View, sceneId: String, checked: Boolean) {
        viewModelScope.launchCatching({
            ApiClient.sceneApi().setSceneEnabled(sceneId, checked)
        }, { e -> revertSwitch(v, checked, e) })
    }

    /** 执行场景 */
    fun executeScene(sceneId: String, body: (Execute) -> Unit) {
        if (!allowExecute) return
        // Cleared before the request so repeated taps are ignored; onExecuteFailed sets it back to
        // true.
        allowExecute = false
        viewModelScope.launchCatching({
            ApiClient.sceneApi().executeScene(sceneId).let(body)
        }, ::onExecuteFailed)
    }

    /** 记录需要在返回时刷新数据 */
    fun markPendingReload() { pendingReload = true }

    /** 如需要则在返回时刷新数据 */
    fun reloadIfPending() {
        if (pendingReload) {
            // Cleared before loading, so later calls do nothing until another navigation marks it
            // again.
            pendingReload = false
            loadScenes()
        }
    }

    // ── 场景编辑 ─────────────────────────────────────────────
    /** 编辑场景 */
    fun openSceneEditor(scene: Scene) =
        navigateTo(RouteBuilder.buildWithData("/auto/scene", true,
            Gson().toJson(scene)))

    /** 场景管理（自动／手动）*/
    fun openSceneManage(manual: Boolean) {
        val title: String
        val data = JSONArray()
        // Each scene becomes {"name", "scene_id"}, and the page receives {"title": ..., "data":
        // [...]}, with an empty data array if that list has not loaded yet.
        if (manual) {
            title = getString2(R.string.manual_scene)
            manualScenesLiveData.value?.forEach { data.put(JSONObject().apply { put("name", it.name); put("scene_id", it.sceneId) }) }
        } else {
            title = getString2(R.string.auto_scene)
            autoScenesLiveData.value?.forEach { data.put(JSONObject().apply { put("name", it.name); put("scene_id", it.sceneId) }) }
        }
        navigateTo(RouteBuilder.buildWithData("/auto/sceneManage", true,
            JSONObject().apply { put("title", title); put("data", data) }.toString()))
    }

    // ── 刷新 ──────────────────────────────────────────────────
    fun refresh() { loading.set(true); loadScenes() }
}
