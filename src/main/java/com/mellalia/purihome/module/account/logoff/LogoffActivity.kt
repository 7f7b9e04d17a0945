package com.mellalia.purihome.module.account.logoff

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.binding.FramePanelBinding
import app.location.FragmentReplacer
import app.config.HelpUrls
import app.ui.dialog.BottomMessageDialog
import logoff.LogoffViewModel

@Route(path = "/account/logoff")
class LogoffActivity : MvvmBaseActivity<LogoffViewModel, FramePanelBinding>() {

    private val viewModel: LogoffViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.log_off_activity
    }

    override fun getViewModel(): LogoffViewModel {
        return viewModel
    }

    override fun setupFragment() {
        binding.model = viewModel
        // After recreation the fragment manager restores the fragment already in the container. A
        // new one is added only when it is missing, so the restored fragment and its state are
        // kept.
        val existing = supportFragmentManager
            .findFragmentById(R.id.container)
        if (existing !is LogoffFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                LogoffFragment.newInstance(),
                R.id.container
            )
        }
    }

    override fun initData() {
        viewModel.setTitle(getString(R.string.logoff_account))
        viewModel.setCancelUrl(HelpUrls.cancelAccountUrl)
    }

    override fun observeData() {
        super.observeData()
        // Every emitted message opens its own dialog.
        viewModel.getMessage().observe(this) { message: String? ->
            showLogoffDialog(
                this,
                message
            )
        }
    }

    companion object {

        private fun showLogoffDialog(activity: LogoffActivity, content: String?) {
            val dialog = BottomMessageDialog(activity)
            // The message must never be null here, or this throws.
            dialog.setMessage(content!!)
            // Only the negative "i see" button is shown, so the dialog can only be dismissed.
            dialog.setShowPositive(false)
            dialog.setPositiveColor(
                ContextCompat.getColor(
                    dialog.context,
                    R.color.color_F04343
                )
            )
            dialog.setNegativeText(activity.getString(R.string.i_see))
            dialog.show()
        }
    }
}
