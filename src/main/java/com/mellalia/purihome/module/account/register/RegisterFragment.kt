/*
 * Shows the registration form bound to the activity's RegisterViewModel and puts register() behind
 * consent to the user agreement and privacy policy. Tapping submit registers at once when the
 * agreementPolicy box is checked. Otherwise it opens a bottom dialog whose message has two
 * tappable links. Agree ticks the box and then registers; Refuse passes no callback. The country
 * label comes from RegionManager's server region. It is filled when listeners are set up and again
 * on each event-bus message tagged 601.
 */
package com.mellalia.purihome.module.account.register

import android.content.DialogInterface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mellalia.common.bean.EventMessage
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.base3.BaseBindingFragment
import app.binding.RegisterFormBinding
import app.register.RegisterViewModel
import app.ui.dialog.BottomMessageDialog
import ui.ClickableSpanHelper

class RegisterFragment :
    BaseBindingFragment<RegisterViewModel, RegisterFormBinding>() {

    // Shared with the hosting activity
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.register_fragment
    }

    /**
     * Returning true opts into the event-bus delivery that onEventBusListener handles.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initListeners() {
        super.initListeners()
        showCountryName()
    }

    override fun setupViews() {
        binding.setViewModel(getViewModel())
        binding.submitButton.setOnClickListener {
            onAgreementButtonClick(it)
        }
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Only tag 601 is acted on; every other tag is ignored.
        val msgGot = message.tag == 601
        if (msgGot) {
            showCountryName()
        }
    }

    fun getViewModel(): RegisterViewModel {
        return registerViewModel
    }

    private fun onAgreementButtonClick(view: View) {
        showUserAgreementDialog()
    }

    private fun onAgreeClicked(dialogInterface: DialogInterface, which: Int) {
        // The box is ticked before registering so the form shows the consent just given.
        binding.agreementPolicy.isChecked = true
        getViewModel().register()
    }

    // Registers right away if the terms are already accepted, otherwise asks for consent first
    private fun showUserAgreementDialog() {
        val policyOk = binding.agreementPolicy.isChecked
        if (policyOk) {
            getViewModel().register()
            return
        }
        // Stops if the fragment is detached, since requireContext below would throw otherwise.
        this.context ?: return

        val builder = BottomMessageDialog(requireContext())

        val sb = SpannableString(getString(R.string.user_agreement_privacy_policy_msg))
        val userAgreement = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                binding.agreementPolicy.openUserAgreement()
            }
        }
        val privacyPolicy = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                binding.agreementPolicy.openPrivacyPolicy()
            }
        }
        // Each span is tied to a string resource id; the user-agreement span is set before the
        // privacy-policy span.
        ClickableSpanHelper.setClickableSpan(builder.context, sb, userAgreement, R.string.user_agreement_)
        ClickableSpanHelper.setClickableSpan(builder.context, sb, privacyPolicy, R.string.privacy_policy_)
        // Without LinkMovementMethod the links would be drawn but taps would not reach onClick.
        builder.setMovementMethod(LinkMovementMethod.getInstance())
        builder.setMessage(sb)

        builder.setPositiveButton(getString(R.string.agree)) { dialogInterface, i ->
            onAgreeClicked(dialogInterface, i)
        }
        builder.setNegativeButton(getString(R.string.refuse))
        builder.show()
    }

    private fun showCountryName() {
        // The name comes from RegionManager's server region, not from the device locale.
        val region = RegionManager.getServerRegion()
        binding.localeInclude.textView.text = region.countryName
    }

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }
}
