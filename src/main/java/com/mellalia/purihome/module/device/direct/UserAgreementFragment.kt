/*
 * Consent step before connecting: the confirm button connects at once if the agreementPolicy
 * checkbox is checked. Otherwise it opens a bottom dialog whose message links to the user
 * agreement and privacy policy. Choosing agree ticks the checkbox and then connects, and choosing
 * refuse only closes the dialog. It shares the activity's SetupViewModel, so connectDevice acts on
 * the same state as DirectConnectActivity.
 */
package com.mellalia.purihome.module.device.direct

import android.content.DialogInterface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.base3.BaseBindingFragment
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import app.binding.PolicyBinding
import app.ui.dialog.BottomMessageDialog
import app.wifi.setup.SetupViewModel
import ui.ClickableSpanHelper

class UserAgreementFragment : BaseBindingFragment<SetupViewModel, PolicyBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.direct_connect_fragment
    }

    /**
     * Uses the activity's store, so this is the same SetupViewModel instance as
     * DirectConnectActivity's vm.
     */
    val viewModel by createViewModelLazy(
        SetupViewModel::class, storeProducer = { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    private fun onAgreementClicked(v: View?) {
        showAgreementDialog()
    }

    private fun showAgreementDialog() {
        // A checked box counts as consent already given, so the dialog is skipped.
        if (binding.agreementPolicy.isChecked) {
            viewModel.connectDevice()
            return
        }
        val context = context
        // The context is null when the fragment is detached, and then neither a dialog nor a
        // connection happens.
        if (context != null) {
            val dialog = BottomMessageDialog(context)
            val message = SpannableString(this.getString(R.string.user_agreement_privacy_policy_msg))
            // The link spans delegate to the agreementPolicy widget, which opens the document
            // itself.
            val span = object : LinkStyleSpan() {
                override fun onClick(widget: View) {
                    binding.agreementPolicy.openUserAgreement()
                }
            }
            val policySpan: LinkStyleSpan = object : LinkStyleSpan() {
                override fun onClick(widget: View) {
                    binding.agreementPolicy.openPrivacyPolicy()
                }
            }
            // Both spans are added to the same SpannableString before it becomes the dialog
            // message.
            ClickableSpanHelper.setClickableSpan(dialog.getContext(), message, span, R.string.user_agreement_)
            ClickableSpanHelper.setClickableSpan(dialog.getContext(), message, policySpan, R.string.privacy_policy_)
            // Without LinkMovementMethod, taps on the spans would not reach their onClick.
            dialog.setMovementMethod(LinkMovementMethod.getInstance())
            dialog.setMessage(message)
            dialog
                    .setPositiveButton(this.getString(R.string.agree)) { dialog1: DialogInterface?, which: Int -> this.onAgreeClicked(dialog1, which) }
            // The refuse button has no listener, so it leaves the box unchecked and starts no
            // connection.
            dialog.setNegativeButton(this.getString(R.string.refuse))
            dialog.show()
        }
    }

    private fun onAgreeClicked(dialog1: DialogInterface?, which: Int) {
        // The box is checked first, so a later tap on confirm goes straight to connectDevice.
        binding.agreementPolicy.isChecked = true
        viewModel.connectDevice()
    }


    override fun initData() {
        binding.confirmButton.setOnClickListener { v: View ->
            this.onAgreementClicked(
                v
            )
        }
    }

    override fun setupViews() {
        // Uses the view's lifecycle so LiveData-bound views update and stop observing when the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setViewModel(viewModel)
    }

    companion object {
        fun newInstance(): UserAgreementFragment {
            return UserAgreementFragment()
        }
    }
}
