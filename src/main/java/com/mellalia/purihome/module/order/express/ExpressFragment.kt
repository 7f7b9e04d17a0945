/*
 * Shows the result of a tracking query. The fragment observes expressResult on the view model it
 * shares with its activity, turns the delivery status code into a subtitle, builds a
 * company-and-number title, and makes the company phone number in the footer tappable. Phone taps
 * from the footer span and from the list adapter both go through dialPhone. That method asks for
 * confirmation in a bottom dialog, requests CALL_PHONE, and dials only when the permission is
 * granted.
 */
package com.mellalia.purihome.module.order.express

import android.Manifest
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.FooterBinding2
import app.express.ExpressViewModel
import app.home.adapter.TimePointAdapter
import app.location.LocationSettingsOpener
import app.ui.dialog.BottomMessageDialog
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.common.R as CommonR
import com.mellalia.purihome.model.net.ExpressInfo
import permission.PermissionRequester

class ExpressFragment : BaseBindingFragment<ExpressViewModel, FooterBinding2>() {
	override fun getLayoutId() = R.layout.express_fragment

	/**
	 * This is the same instance ExpressActivity uses for queryExpress, so here the fragment only
	 * observes results.
	 */
	val viewModel: ExpressViewModel by activityViewModels()

	override fun initListeners() {
		super.initListeners()
		// The adapter starts with an empty list, and its items are not filled in here.
		val timePointAdapter = TimePointAdapter(ArrayList())
		timePointAdapter.setOnPhoneClickListener { dialPhone(it) }
		binding.listView.adapter = timePointAdapter
	}

	override fun initData() {
		super.initData()
		// Every emission, null included, is passed to bindExpressInfo.
		viewModel.expressResult.observe(this, ::bindExpressInfo)
	}

	private fun bindExpressInfo(expressInfo: ExpressInfo?) {
		if (expressInfo != null) {
			// Codes "1" to "4" map to status strings; any other code, or null, sets the subtitle
			// text to null.
			binding.subtitleText.text = when (expressInfo.deliveryStatus) {
				"1", -> getString(R.string.express_shipped)
				"2", -> getString(R.string.express_dispatching)
				"3", -> getString(R.string.express_received)
				"4", -> getString(R.string.express_delivery_failed)
				else -> null
			}

			val expressCompany = expressInfo.company
			if (expressCompany != null) {
				// For example, name "X" and number "123" give "X：123" with a full-width colon; an
				// empty name gives "：123", and an empty number gives just "X".
				val stringBuilder = StringBuilder()
				if (!TextUtils.isEmpty(expressCompany.name)) {
					stringBuilder.append(expressCompany.name)
				}
				if (!TextUtils.isEmpty(expressInfo.number)) {
					stringBuilder.append("：").append(expressInfo.number)
				}
				binding.titleText.text = stringBuilder.toString()

				val tel = expressCompany.tel
				if (tel != null) {
					val footerTextStr = getString(R.string.official_phone, tel)
					val footerTextSp = SpannableString(footerTextStr)
					val linkStyleSpan = object : LinkStyleSpan() {
						override fun onClick(widget: View) {
							dialPhone(tel)
						}
					}
					linkStyleSpan.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_308CDA))
					// The number is found inside the formatted text so that only it becomes the
					// link; if it is not found (-1), the footer stays plain text.
					val start = footerTextStr.indexOf(tel)
					if (start != -1) {
						footerTextSp.setSpan(
								linkStyleSpan, start, start + tel.length,
								Spanned.SPAN_INCLUSIVE_EXCLUSIVE
						)
					}
					// Spans only receive clicks with LinkMovementMethod, and the transparent
					// highlight hides the press highlight.
					binding.footerText.highlightColor = Color.TRANSPARENT
					binding.footerText.movementMethod = LinkMovementMethod.getInstance()
					binding.footerText.text = footerTextSp
				} else {
					binding.footerText.text = getString(R.string.official_phone, "")
				}
			}
		}
		// The list is shown only for a non-empty list; a null result or a null list hides it.
		binding.listView.visibility = if (expressInfo?.list?.isNotEmpty() == true) View.VISIBLE else View.GONE
	}

	override fun setupViews() {
		binding.setLifecycleOwner(viewLifecycleOwner)
		binding.setViewModel(viewModel)
	}

	// Asks for confirmation first, then dials once CALL_PHONE is granted
	private fun dialPhone(phone: String) {
		// The context is null while the fragment is detached, and then no dialog is shown.
		val context = context
		if (context != null) {
			val messageDialog = BottomMessageDialog(context, CommonR.style.DH_Bottom_Animation, Gravity.BOTTOM)
			messageDialog.setTitleText(getString(R.string.call_phone, phone))
					.setPositiveButton(null) { _, _ ->
						PermissionRequester(this).request(*arrayOf(Manifest.permission.CALL_PHONE))
								.subscribe({ granted ->
									if (granted) {
										LocationSettingsOpener.dial(phone, messageDialog.getContext())
									}
								}, { throwable ->

								})
					}
			messageDialog.show()
		}
	}

	companion object {
		fun newInstance() = ExpressFragment()
	}
}
