/*
 * Base for screens that inflate getLayoutId and then run four hooks in a fixed order once the view
 * exists: initPresenter, initListeners, initData and initObservers. One loading dialog is created
 * on first use and reused until the view is destroyed. showLoading and dismissLoading cooperate
 * through an alpha fade on its content view. The fragment joins the default EventBus in
 * onViewCreated and leaves it in onDestroyView, both only when isEventBusEnabled returns true.
 */
package app.base3

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.location.ToastUtils
import com.mellalia.common.R
import com.mellalia.common.bean.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base fragment providing layout inflation, a loading dialog, toasts and optional EventBus registration.
 */
abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Nothing in this class sets this to true, so EventBus registration happens only when a
     * subclass overrides isEventBusEnabled.
     */
    private var eventBusEnabled = false
    /**
     * Built lazily by showLoading, then reused, and cleared in onDestroyView so a recreated view
     * gets a fresh dialog.
     */
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    /**
     * Read once in onViewCreated and again in onDestroyView. If the answer changes between those
     * calls, registration and unregistration no longer pair up.
     */
    protected open fun isEventBusEnabled(): Boolean = eventBusEnabled

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before the hooks means the fragment is already subscribed while they run.
        registerEventBusIfNeeded()
        initPresenter()
        initListeners()
        initData()
        initObservers()
    }

    override fun onDestroyView() {
        // The showing dialog is cancelled and forgotten before the view goes, so it does not
        // outlive the view that showed it.
        val currentDialog = loadingDialog
        if (currentDialog != null) {
            if (currentDialog.isShowing) {
                currentDialog.cancel()
            }
            loadingDialog = null
        }
        unregisterEventBusIfNeeded()
        super.onDestroyView()
    }

    open fun initPresenter() {
    }

    override fun initListeners() {
    }

    open fun initData() {
    }

    open fun initObservers() {
    }

    open fun showToastRes(resId: Int?) {
        // A null or zero id is skipped, since zero is never a valid resource id.
        if (resId != null && resId != 0) {
            ToastUtils.show(context, resId)
        }
    }

    open fun showLoading() {
        val currentDialog = loadingDialog ?: Dialog(requireContext(), R.style.loading).also { dialog ->
            loadingDialog = dialog
            // A fully transparent background leaves only the loading layout visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            dialog.setContentView(R.layout.view_layout_loading)
        }
        val contentView = currentDialog.findViewById<View>(android.R.id.content)
        // Cancelling the pending fade stops its end action, so a dialog that was fading out is not
        // dismissed right after being shown again.
        contentView?.animate()?.cancel()
        // The alpha is reset because dismissLoading leaves it at 0; otherwise a reused dialog
        // would show invisible content.
        contentView?.alpha = 1f
        currentDialog.show()
    }

    open fun dismissLoading() {
        // Does nothing if showLoading was never called.
        val currentDialog = loadingDialog ?: return
        val contentView = currentDialog.findViewById<View>(android.R.id.content)!!
        // Fades the content out over 600 ms and then dismisses the dialog. The dialog object is
        // kept for the next showLoading.
        contentView.animate()
            .alpha(0f)
            .setDuration(600L)
            .withEndAction { dismissDialog(currentDialog) }
            .start()
    }

    open fun showToast(message: String?) {
        // Both null and an empty string are skipped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(context, message)
        }
    }

    private fun registerEventBusIfNeeded() {
        if (isEventBusEnabled()) {
            registerEventBus()
        }
    }

    private fun unregisterEventBusIfNeeded() {
        if (isEventBusEnabled()) {
            unregisterEventBus()
        }
    }

    private fun registerEventBus() {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusListener(message: EventMessage<*>) {
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
