/*
 * Shows the login form and drives login through the activity-scoped LoginViewModel. Submit hides
 * the keyboard and then checks the agreement box. If the box is ticked, it logs in. If not, it
 * opens a bottom dialog whose message has tappable user-agreement and privacy-policy links, and
 * agreeing there ticks the box and logs in. The title shows the server region's country name, set
 * during listener setup and again on event tag 601.
 */
package com.mellalia.purihome.module.account.login

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.AgreementLoginBinding
import com.mellalia.common.bean.EventMessage
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.ui.dialog.BottomMessageDialog
import ui.ClickableSpanHelper
import app.location.KeyboardUtils
import account.login.LoginViewModel

class LoginFragment : BaseBindingFragment<LoginViewModel, AgreementLoginBinding>() {

    /**
     * Scoped to the host activity, so this is the same instance LoginActivity observes for locale
     * and intent extras.
     */
    private val vm: LoginViewModel by activityViewModels()

    fun getViewModel(): LoginViewModel = vm

    override fun getLayoutId(): Int = R.layout.login_fragment

    override fun onEventBusListener(message: EventMessage<*>) {
        // Only tag 601 refreshes the region title; every other event is ignored here.
        if (message.tag == 601) {
            updateRegion()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun setupViews() {
        getBinding().setViewModel(getViewModel())

        getBinding().submitButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            showUserAgreementDialog()
        }
    }

    private fun showUserAgreementDialog() {
        // With the box already ticked, login starts at once and no dialog is shown.
        if (getBinding().checkAgreement.isChecked) {
            getViewModel().login()
            return
        }
        // A detached fragment has no context, so in that case nothing happens on submit.
        val context = context ?: return
        val builder = BottomMessageDialog(context)

        val agreementSpan = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                getBinding().checkAgreement.openUserAgreement()
            }
        }

        val privacySpan = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                getBinding().checkAgreement.openPrivacyPolicy()
            }
        }


        val messageSpannable = SpannableString(getString(R.string.user_agreement_privacy_policy_msg))
        ClickableSpanHelper.setClickableSpan(builder.context, messageSpannable, agreementSpan, R.string.user_agreement_)
        ClickableSpanHelper.setClickableSpan(builder.context, messageSpannable, privacySpan, R.string.privacy_policy_)
        // LinkMovementMethod is what lets taps on the message text reach the spans' onClick
        // handlers.
        builder.setMovementMethod(LinkMovementMethod.getInstance())
        builder.setMessage(messageSpannable)
        // Ticking the box first means a later submit skips this dialog and goes straight to login.
        builder.setPositiveButton(getString(R.string.agree)) { _, _ ->
            getBinding().checkAgreement.isChecked = true
            getViewModel().login()
        }
        // No listener is passed, so refusing never starts login and the box stays unticked.
        builder.setNegativeButton(getString(R.string.refuse))
        builder.show()
    }

    private fun updateRegion() {
        val region = RegionManager.getServerRegion()
        getBinding().titleBar.textView.text = region.countryName
    }

    override fun initListeners() {
        super.initListeners()
        // Sets the title once at setup; later region changes arrive through the event bus.
        updateRegion()
    }

    companion object {
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
