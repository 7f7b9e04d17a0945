/*
 * Shows the result screen after account log-off. The confirm button, the back press and
 * finishActivity all route to navigateToLogin, which unbinds the push account, clears the cached
 * account and starts LoginActivity.
 */
package com.mellalia.purihome.module.account.logoff

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.BaseActivity
import com.mellalia.purihome.module.account.login.LoginActivity
import app.binding.LogoffResultBinding
import push.PushManager
import app.account5.AccountCache

@Route(path = "/account/logoffResult")
class LogoffResultActivity : BaseActivity() {

    private lateinit var binding: LogoffResultBinding

    override fun finishActivity() {
        navigateToLogin()
    }

    public override fun initBinding() {
        binding = LogoffResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun initListeners() {
        binding.btnNext.setOnClickListener { v: View -> onConfirmClick(this, v) }
    }

    /**
     * Does not call super, so pressing back goes to login instead of only finishing this screen.
     */
    override fun onBackPressed() {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        PushManager.unbindAccount2()
        AccountCache.clear()
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task first, so no account screens stay on the back
        // stack behind the login screen.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
    }

    companion object {

        private fun onConfirmClick(activity: LogoffResultActivity, v: View) {
            activity.navigateToLogin()
        }
    }
}
