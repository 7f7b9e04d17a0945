/*
 * Shows the account log-off screen. The activity binds an activity-scoped LogoffViewModel to its
 * layout, places a LogoffFragment in the container, and gives the model a title and a
 * cancel-account URL. The fragment gets the same model instance through activityViewModels. Each
 * message the model emits is shown in a bottom dialog.
 */
package com.mellalia.purihome.module.account.logoff

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.binding.PanelBinding
import app.location.FragmentReplacer
import app.config.HelpUrls
import app.ui.dialog.BottomMessageDialog
import app.logoff.LogoffViewModel

@Route(path = "/account/logoff")
class LogoffActivity : MvvmBaseActivity<LogoffViewModel, PanelBinding>() {

    private val vm: LogoffViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.log_off_activity
    }

    override fun getViewModel(): LogoffViewModel {
        return vm
    }

    override fun setupFragment() {
        binding.setModel(vm)
        val existing = supportFragmentManager
            .findFragmentById(R.id.container)
        // Replaces only when the container lacks a LogoffFragment, so a fragment the manager
        // restores after recreation is kept rather than stacked with a new one.
        if (existing !is LogoffFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                LogoffFragment.newInstance(),
                R.id.container
            )
        }
    }

    override fun initData() {
        vm.setTitle(getString(R.string.logoff_account))
        vm.setCancelUrl(HelpUrls.INSTANCE.cancelAccountUrl)
    }

    override fun observeData() {
        super.observeData()
        vm.getMessage().observe(this) { message: String? ->
            showLogoffDialog(
                this,
                message
            )
        }
    }

    companion object {

        private fun showLogoffDialog(activity: LogoffActivity, content: String?) {
            val dialog = BottomMessageDialog(activity)
            // The non-null assertion throws if the message LiveData emits null.
            dialog.setMessage(content!!)
            // With the positive button hidden, the dialog shows only the negative button, labelled
            // from R.string.i_see.
            dialog.setShowPositive(false)
            dialog.setPositiveColor(
                ContextCompat.getColor(
                    dialog.context,
                    R.color.color_F04343
                )
            )
            dialog.setNegativeButton(activity.getString(R.string.i_see))
            dialog.show()
        }
    }
}
