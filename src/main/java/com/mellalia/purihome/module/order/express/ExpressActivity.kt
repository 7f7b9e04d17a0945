/*
 * Opens the express-tracking screen at the given router path. It puts one ExpressFragment in the
 * container and asks the activity-scoped ExpressViewModel to query tracking data using the order
 * id and express number from the intent.
 */
package com.mellalia.purihome.module.order.express

import androidx.activity.viewModels
import app.binding.FrameOnlyBinding
import app.express.ExpressViewModel
import app.location.FragmentReplacer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R

@Route(path = "/order/express")
class ExpressActivity : MvvmBaseActivity<ExpressViewModel, FrameOnlyBinding>() {
	override fun getLayoutId() = R.layout.express_activity

	private val expressViewModel by viewModels<ExpressViewModel>()

	override fun getViewModel() = expressViewModel

	override fun initFragment() {
		val fragment = supportFragmentManager.findFragmentById(R.id.container)
		// A fragment that is already there and of the right type, such as one restored after
		// recreation, is kept so that no duplicate is added.
		if (fragment == null || fragment !is ExpressFragment) {
			FragmentReplacer.replace(supportFragmentManager, ExpressFragment.newInstance(), R.id.container)
		}
	}

	override fun initData() {
		super.initData()
		// Either extra may be null and is passed on unchanged.
		val orderId = intent.getStringExtra("extra_order_id")
		val expressNo = intent.getStringExtra("extra_express_no")
		getViewModel().queryExpress(orderId, expressNo)
	}
}
