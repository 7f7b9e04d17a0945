/*
 * Hosts AppraiseFragment in a single container and owns the AppraiseViewModel that the fragment
 * shares through activity scoping, passing it the task id from the launching intent.
 */
package com.mellalia.purihome.module.service.appraise

import androidx.activity.viewModels
import app.binding.SingleFrameBinding
import app.location.FragmentReplacer
import appraise.AppraiseViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R

@Route(path = "/task/orderAppraise")
class TaskAppraiseActivity : MvvmBaseActivity<AppraiseViewModel, SingleFrameBinding>() {

    private val appraiseViewModel by viewModels<AppraiseViewModel>()

    override fun getViewModel(): AppraiseViewModel = appraiseViewModel

    override fun getLayoutId(): Int = R.layout.task_appraise_activity

    override fun initView() {
        // 找出fragment是否存在
        val container = R.id.container
        val fragment = supportFragmentManager.findFragmentById(container)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here would start a fresh one.
        if (fragment != null && fragment is AppraiseFragment) {
            return
        }
        FragmentReplacer.replace(
            supportFragmentManager,
            AppraiseFragment.create(),
            container
        )
    }

    override fun initData() {
        super.initData()
        // A missing extra gives null, which is passed on as is.
        val taskId = intent.getStringExtra("extra_task_id")
        getViewModel().setTaskId(taskId)
    }
}
