/*
 * Hosts the password-change screen: it places one ChangePwdFragment in the container and owns the
 * ChangePasswordViewModel that the fragment reads via activityViewModels. On initData the
 * launching intent goes to the view model's parseFromPath, so the form and the activity share one
 * state. Every navigation call runs the base handling first; a route to "/main/home" then calls
 * finishAffinity.
 */
package com.mellalia.purihome.module.account.password

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.location.FragmentReplacer
import app.binding.FrameHostBinding
import app.password.ChangePasswordViewModel

@Route(path = "/account/changePwd")
class ChangePwdActivity :
    MvvmBaseActivity<ChangePasswordViewModel, FrameHostBinding>() {

    /**
     * Activity-scoped instance; getViewModel hands out this one object.
     */
    private val changePwdViewModel: ChangePasswordViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.changepwd_activity
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        // The base handling runs before the path check, so the check never skips it.
        super.navigate(postcard, requestCode)
        val path = postcard.path
        // Going to the home screen closes the whole account flow
        when (path) {
            "/main/home" -> finishAffinity()
        }
    }

    override fun getViewModel(): ChangePasswordViewModel {
        return changePwdViewModel
    }

    override fun showFragment() {
        val fm = supportFragmentManager
        val contentLayoutId = R.id.container
        val fragment = fm.findFragmentById(contentLayoutId)
        // If a ChangePwdFragment is already there, for example after a restore, return so no
        // second copy replaces it.
        if (fragment != null && fragment is ChangePwdFragment) {
            return
        }
        val contentFragment = ChangePwdFragment.newInstance()
        FragmentReplacer.replace(fm, contentFragment, contentLayoutId)
    }

    override fun initData() {
        super.initData()
        val ret = this.intent
        // Runs after the base initData and passes the whole launching intent to the shared view
        // model.
        getViewModel().parseFromPath(ret)
    }
}
