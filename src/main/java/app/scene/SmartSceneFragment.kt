/*
 * Shows manual scenes in the footer list and automatic scenes in the main list, passing taps and
 * switch changes to SceneViewModel. The view model's router and notifier output become navigation
 * and toasts here. Running a manual scene shows its result in SceneExecuteDialog, and allowExecute
 * is turned back on when that dialog closes. refreshScenes only marks a reload as pending, and the
 * reload itself happens in onResume through reloadIfPending.
 */
package app.scene

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.RefreshListLayoutBinding
import app.base3.BaseBindingFragment
import app.home.adapter.SceneAdapter
import app.home.adapter.SceneAdapter2
import decoration.RecyclerDecorations
import com.alibaba.android.arouter.facade.Postcard
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Execute
import com.mellalia.purihome.model.net.Scene
import app.extensions.applySlideTransition

class SmartSceneFragment : BaseBindingFragment<SceneViewModel, RefreshListLayoutBinding>() {
    val viewModel: SceneViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.smart_scene_fragment

    override fun setupViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        viewModel.router.observe(this) { navigate(it) }
        viewModel.notifier.observe(this) { showToast(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.reloadIfPending()
    }

    override fun initListeners() {
        super.initListeners()
        binding.ivLoading.setOnClickListener { viewModel.openSceneManage(true) }

        // Both adapters start with empty lists.
        val adapter2 = SceneAdapter2(ArrayList<Scene>())
        binding.rvFooter.addItemDecoration(RecyclerDecorations.Builder(context)
            .color(R.color.color_F5F5F5)
            .space(R.dimen.dp8)
            .build())
        binding.rvFooter.adapter = adapter2
        adapter2.setOnItemClickListener { _, _, position ->
            val scene = viewModel.manualScenesLiveData.value!![position]
            // The scene is marked manual before the editor opens, and the main list marks its
            // scenes auto the same way.
            scene.scene = "manual"
            viewModel.openSceneEditor(scene)
        }
        adapter2.setOnSceneClickListener { view, position, sceneId ->
            executeManualScene(view, position, sceneId ?: return@setOnSceneClickListener)
        }

        val adapter = SceneAdapter(ArrayList<Scene>())
        binding.rvList.addItemDecoration(RecyclerDecorations.Builder(context)
            .color(R.color.color_F5F5F5)
            .space(R.dimen.dp8)
            .build())
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val scene = viewModel.autoScenesLiveData.value!![position]
            scene.scene = "auto"
            viewModel.openSceneEditor(scene)
        }
        adapter.setOnSwitchChangeListener { view, _, sceneId ->
            viewModel.toggleScene(view, sceneId, view.tag as Boolean)
        }
        binding.ivTop.setOnClickListener { viewModel.openSceneManage(false) }
    }

    private fun navigate(card: NavCard?) {
        if (card != null) {
            // NavCard is destructured into its postcard and request code.
            val (postcard, requestCode) = card
            navigate(postcard, requestCode)
        }
    }

    private fun executeManualScene(view: View, position: Int, sceneId: String) {
        // The dialog opens only from the callback, which receives the Execute result.
        viewModel.executeScene(sceneId) { showExecuteDialog(it) }
    }

    private fun showExecuteDialog(execute: Execute) {
        val dialog = SceneExecuteDialog(requireContext(), execute)
        // allowExecute is set back to true only when the dialog is dismissed.
        dialog.setOnDismissListener { viewModel.allowExecute = true }
        dialog.show()
    }

    // Applies the default transition when the postcard has no animations set
    private fun navigate(postcard: Postcard, requestCode: Int) {
        // For example, a postcard with both animations set to 0 keeps them, and only one left at
        // -1 and -1 gets the slide transition.
        if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
            postcard.applySlideTransition().navigation(activity, requestCode)
        } else {
            postcard.navigation(activity, requestCode)
        }
    }

    fun refreshScenes() {
        // Nothing reloads here; the scenes reload on the next onResume.
        viewModel.markPendingReload()
    }

    companion object {
        fun create(): SmartSceneFragment = SmartSceneFragment()
    }
}
