/*
 * Hosts the personal-info screen at an ARouter path, giving its base class the layout and an
 * activity-scoped ProfileViewModel and placing one PersonalInfoFragment in the container.
 */
package com.mellalia.purihome.module.account.info

import androidx.activity.viewModels
import app.binding.FrameContainerBinding2
import app.location.FragmentReplacer
import app.profile.ProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R

@Route(path = "/account/personalInfo")
class PersonalInfoActivity : MvvmBaseActivity<ProfileViewModel, FrameContainerBinding2>() {

    /**
     * Activity-scoped, so the fragment's activityViewModels() lookup gets this same instance.
     */
    private val personalInfoViewModel by viewModels<ProfileViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.personal_info_activity
    }

    override fun getViewModel(): ProfileViewModel {
        return personalInfoViewModel
    }

    override fun showFragment() {
        val containerResId = R.id.container
        // When the container already holds the fragment, such as one the framework restored, it is
        // kept rather than replaced.
        val topFragment = supportFragmentManager.findFragmentById(containerResId)
        if (topFragment is PersonalInfoFragment) {
            return
        }
        FragmentReplacer.replace(supportFragmentManager, PersonalInfoFragment.create(), containerResId)
    }
}
