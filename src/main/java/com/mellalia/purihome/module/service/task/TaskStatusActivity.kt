/*
 * Hosts a TaskStatusFragment in R.id.container and asks TaskViewModel to refresh the status for
 * the task id passed in the intent. init adds the fragment only when the container holds no
 * TaskStatusFragment yet, and initData then starts the refresh.
 */
package com.mellalia.purihome.module.service.task

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.binding.FrameWrapperBinding
import app.location.FragmentReplacer
import app.task.TaskViewModel

@Route(path = "/task/taskStatus")
class TaskStatusActivity : MvvmBaseActivity<TaskViewModel, FrameWrapperBinding>() {

    private val vm: TaskViewModel by viewModels()
    override fun getViewModel(): TaskViewModel = vm

    override fun getLayoutId(): Int = R.layout.task_status_activity

    override fun init() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // After recreation the fragment manager restores the existing fragment, and this check
        // keeps it from being replaced by a new instance.
        if (fragment == null || fragment !is TaskStatusFragment) {
            TaskStatusFragment.newInstance().also {
                FragmentReplacer.replace(supportFragmentManager, it, R.id.container)
            }
        }

    }

    override fun initData() {
        super.initData()
        // The extra may be null, and it is passed to refreshStatus unchanged.
        val taskId = intent.getStringExtra("extra_task_id")
        vm.refreshStatus(taskId)
    }
}
