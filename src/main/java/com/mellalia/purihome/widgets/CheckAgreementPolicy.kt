/*
 * Displays a check icon beside a policy sentence whose user-agreement and privacy-policy phrases
 * are links that open an in-app web page. Tapping the icon flips isChecked, whose setter swaps the
 * icon image, and then passes the new value to the check listener.
 */
package com.mellalia.purihome.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web
import app.binding.AgreementPolicyBinding
import app.config.HelpUrls
import app.extensions.applySlideTransition
import app.extensions.getStringRes
import ui.ClickableSpanHelper

class CheckAgreementPolicy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated into this view during construction, before the init block runs, because property
     * initializers and init blocks execute in declaration order.
     */
    private val binding: AgreementPolicyBinding = AgreementPolicyBinding.inflate(LayoutInflater.from(context), this, true)
    private var checkListener: ((Boolean) -> Unit)? = null

    init {
        val policyContent = getStringRes(R.string.confirm_license_policy)
        val strPolicy = SpannableString(policyContent)

        val spUserAgreement: LinkStyleSpan = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
            }
        }

        val spPrivacyPolicy: LinkStyleSpan = object : LinkStyleSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }
        }

        // Each span is handed to ClickableSpanHelper with a string resource, and strPolicy is set
        // on the text view only after both calls.
        ClickableSpanHelper.setClickableSpan(context, strPolicy, spUserAgreement, R.string.user_agreement_)
        ClickableSpanHelper.setClickableSpan(context, strPolicy, spPrivacyPolicy, R.string.privacy_policy_)
        binding.policyText.apply {
            highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the spans' onClick would never fire. The transparent
            // highlight stops a colored block from appearing under a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            setText(strPolicy)
        }

        binding.icon.setOnClickListener{
            // The setter runs first, so the listener gets the updated value: false becomes true,
            // and the listener receives true.
            isChecked = !isChecked
            checkListener?.invoke(isChecked)
        }
    }

    /**
     * The initial false is stored without calling this setter, so the icon shows the layout's own
     * image until isChecked is assigned.
     */
    var isChecked: Boolean = false
    set(isConfirm) {
        field = isConfirm
        if (isConfirm) {
            binding.icon.setImageResource(R.drawable.check_sel)
        } else {
            binding.icon.setImageResource(R.drawable.check_nor)
        }
    }

    fun setCheckListener(listener: (Boolean) -> Unit) {
        checkListener = listener
    }

    /**
     * Navigates to the /main/web route, passing a Web that holds the localized title and URL under
     * the web_extra key, with the slide transition applied.
     */
    fun openUserAgreement() {
        val title = getStringRes(R.string.user_agreement)
        ARouter.getInstance().build("/main/web").applySlideTransition().withParcelable(
            "web_extra", Web(title, HelpUrls.INSTANCE.licenseUrl)).navigation(context)
    }

    fun openPrivacyPolicy() {
        val title = getStringRes(R.string.privacy_policy)
        ARouter.getInstance().build("/main/web").applySlideTransition().withParcelable(
            "web_extra", Web(title, HelpUrls.INSTANCE.policyUrl)).navigation(context)
    }
}
