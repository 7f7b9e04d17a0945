/*
 * Builds a dimmed overlay with a message whose user-agreement and privacy-policy phrases link to
 * an in-app web page, plus positive and negative buttons. Nothing is inflated until setupViews is
 * called. Button clicks then forward to whichever callbacks were registered through the two
 * setters.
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
import app.binding.DialogLicensePolicyBinding
import app.config.HelpUrls
import app.extensions.applySlideTransition
import ui.ClickableSpanHelper

class LicensePolicyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    /**
     * These callbacks are read at click time, so they may be registered before or after
     * setupViews. With none set, a click does nothing.
     */
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    /**
     * Opens the /main/web route with a Web that carries the localized title and the agreement URL
     * under web_extra.
     */
    private fun openUserAgreement() {
        ARouter.getInstance().build("/main/web").applySlideTransition().withParcelable(
            "web_extra",
            Web(context.getString(R.string.user_agreement), HelpUrls.INSTANCE.getLicenseUrl())
        ).navigation(context)
    }

    private fun openPrivacyPolicy() {
        ARouter.getInstance().build("/main/web").applySlideTransition().withParcelable(
            "web_extra",
            Web(context.getString(R.string.privacy_policy), HelpUrls.INSTANCE.getPolicyUrl())
        ).navigation(context)
    }

    fun setupViews(){
        // In integer math 40*3/4 evaluates to 30, giving black at alpha 30 of 255, a light dim
        // behind the content.
        setBackgroundColor(Color.argb(40*3/4, 0, 0, 0))

        // attachToRoot is true, so each call of setupViews adds another copy of the layout along
        // with another set of click listeners.
        val binding = DialogLicensePolicyBinding.inflate(LayoutInflater.from(context), this, true)
        val policyContent = context.getString(R.string.license_and_policy_msg)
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

        ClickableSpanHelper.setClickableSpan(context, strPolicy, spUserAgreement, R.string.user_agreement_)
        ClickableSpanHelper.setClickableSpan(context, strPolicy, spPrivacyPolicy, R.string.privacy_policy_)
        binding.tvMessage.apply {
            highlightColor = Color.TRANSPARENT
            // LinkMovementMethod is what lets the spans receive clicks. The transparent highlight
            // stops a colored block from appearing under a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            setText(strPolicy)
        }

        binding.btnPositive.setOnClickListener{
            positiveListener?.invoke()
        }

        binding.btnNegative.setOnClickListener{
            negativeListener?.invoke()
        }
    }

    fun setNegativeListener(listener: () -> Unit) {
        negativeListener = listener
    }

    fun setPositiveListener(listener: () -> Unit) {
        positiveListener = listener
    }

}
