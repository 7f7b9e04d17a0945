/*
 * Shows a paged list of logs and turns the view model's events into screen actions. Scene taps in
 * the adapter go to requestScene. The view model's router emits NavCards that navigate opens with
 * ARouter, and its notifier strings appear as toasts. The image view opens a confirmation sheet,
 * and its positive button clears the logs and reloads them.
 */
package obnotix

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.viewModels
import app.base3.BaseBindingFragment
import app.binding.ListPageBinding
import app.extensions.applyTransition
import app.home.adapter.LogAdapter
import app.ui.dialog.BottomMessageDialog
import com.alibaba.android.arouter.facade.Postcard
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R

class ObnoTixFragment : BaseBindingFragment<ObnoTixViewModel, ListPageBinding>() {

    companion object {
        fun newInstance(): ObnoTixFragment = ObnoTixFragment()
    }

    val viewModel: ObnoTixViewModel by viewModels()

    override fun initListeners() {
        val adapter = LogAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        // Null scene ids from the adapter are dropped, so requestScene only receives real ids.
        adapter.setOnSceneClickListener { sceneId -> sceneId?.let { openScene(it) } }
    }

    override fun getLayoutId(): Int = R.layout.smart_logs_fragment

    override fun initData() {
        // Both observers use the fragment itself as lifecycle owner, so they follow the fragment's
        // lifecycle rather than the view's.
        viewModel.router.observe(this) { card -> navigateCard(card) }
        viewModel.notifier.observe(this) { msg -> openFlutterPage(msg) }
        binding.imageView.setOnClickListener { view ->
            showClearDialog(view)
        }
    }

    override fun setupViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    private fun navigateCard(card: NavCard?) {
        // A NavCard destructures into the postcard and the request code. A null card is ignored.
        card?.let { (navTarget, navCode) -> navigate(navTarget, navCode) }
    }

    private fun openFlutterPage(route: String) {
        showToast(route)
    }

    private fun showClearDialog(view: View) {
        // Without an attached context the dialog is not shown and nothing happens.
        context?.let {
            val dialog = BottomMessageDialog(it).apply {
                setTitleText(getString(R.string.ays_clear_log))
                setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                    confirmClear(dialog, which)
                }
            }
            dialog.show()
        }
    }

    /**
     * The dialog and button index are not used. Confirming clears the server logs and reloads the
     * list from page one.
     */
    private fun confirmClear(dialog: DialogInterface, which: Int) {
        viewModel.reloadAll()
    }

    private fun openScene(sceneId: String) {
        viewModel.requestScene(sceneId)
    }

    private fun navigate(postcard: Postcard, requestCode: Int) {
        // When both animations are -1, applyTransition is applied before navigating. Otherwise the
        // postcard keeps its own animations.
        if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
            postcard.applyTransition().navigation(activity, requestCode)
        } else {
            postcard.navigation(activity, requestCode)
        }
    }
}
