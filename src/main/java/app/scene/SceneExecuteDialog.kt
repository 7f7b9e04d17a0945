/*
 * Shows the result of running a manual scene in a centered dialog that lists the scene's title and
 * its actions. Whenever the action adapter's listener fires, the list is refreshed from the scene
 * log. Its coroutines run in a MainScope that belongs to this dialog. When the dialog leaves the
 * window, the adapter's timers are stopped and the scope is cancelled, so no reload outlives the
 * dialog. initViews reads binding, so inflateLayout must run before it.
 */
package app.scene

import android.content.Context
import android.view.Gravity
import app.api.ApiClient
import app.binding.ManualSceneDialogBinding
import app.extensions.launchCatching
import app.home.adapter.ActionAdapter
import app.ui.dialog.BaseDialog
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Execute
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class SceneExecuteDialog(ctx: Context, val execute: Execute) : BaseDialog(ctx, R.style.DH_Center_Animation, Gravity.CENTER) {
    private lateinit var binding: ManualSceneDialogBinding
    private var adapter: ActionAdapter? = null
    private val scope = MainScope()

    override fun inflateLayout() {
        // The binding is inflated against the content view without attaching to it, so the root
        // gets layout params from that parent, and those params are passed to setContentView.
        binding = ManualSceneDialogBinding.inflate(layoutInflater, findViewById(android.R.id.content), false)
        val contentView = binding.root
        setContentView(contentView, contentView.layoutParams)
    }

    override fun initViews() {
        // A tap outside does not close the dialog.
        setCanceledOnTouchOutside(false)
        binding.tvName.text = execute.title
        adapter = ActionAdapter(execute.thenInfo)
        adapter?.setListener { loadThenInfo() }
        binding.rvThen.adapter = adapter
        binding.btnOk.setOnClickListener { dismiss() }
    }

    // Reloads the scene log and refreshes the action list; errors are ignored
    private fun loadThenInfo() {
        scope.launchCatching({
            // Uses the log id of the execution, and a failed request leaves the current list as it
            // is.
            val log = ApiClient.sceneApi().getSceneLog(execute.logId)
            adapter?.updateDatas(log.thenInfo)
        }, { })
    }

    override fun onDetachedFromWindow() {
        adapter?.cancelAllTimers()
        // Cancelling the scope also cancels any reload still in flight, so it cannot update the
        // adapter after the dialog is gone.
        scope.cancel()
        super.onDetachedFromWindow()
    }
}
