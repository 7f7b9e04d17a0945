/*
 * Shows a received push as a dialog-styled activity opened through the "/account/push" route. The
 * content view gets side and bottom margins, the window is sized to full width and centred, and
 * the title and optional subtitle come from the Push extra. Cancel only closes the screen, while
 * confirm closes it and hands the same push to the lazily built dispatcher.
 */
package com.mellalia.purihome.module.other.push

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.extensions.dpToPxRounded
import app.extensions.scaleIntToPx
import app.push.PushDispatcher
import app.push.PushHandler as PushPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.BaseActivity
import com.mellalia.purihome.R
import databinding.MessageDialogBinding
import com.mellalia.purihome.model.Push

@Route(path = "/account/push")
class PushDialog : BaseActivity() {

    private lateinit var binding: MessageDialogBinding

    /**
     * The dispatcher is built on first use, so a dialog closed with cancel never creates it.
     */
    private val presenter: PushPresenter by lazy {
        PushDispatcher(this@PushDialog)
    }

    override fun initBinding() {
        binding =  MessageDialogBinding.inflate(layoutInflater)
        // The view matches the parent's width and wraps its height, with a 20-unit scaled margin
        // on start, end and bottom and none on top.
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = scaleIntToPx(20)
        layoutParams.marginStart=margin
        layoutParams.marginEnd=margin
        layoutParams.bottomMargin=margin
        setContentView(binding.root,layoutParams)
    }

    override fun initImmersionBar() {

    }

    override fun initView() {
        // Assigning the attributes back to the window is what applies the new width, height and
        // gravity.
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        // A push without an event has no title to show, so the activity closes before any view is
        // filled or listener is set.
        val data = intent.getParcelableExtra<Push>("extra_data_push")
        if (data == null || data.event == null) {
            finish()
            return
        }
        val title = data.event?.title
        val msg = data.msg
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.text = title
        binding.tvTitle.gravity = Gravity.CENTER_HORIZONTAL
        // isEmpty treats both null and "" as empty, so either one hides the subtitle.
        if (TextUtils.isEmpty(msg)) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = msg
            // The 16dp top margin applies only when a subtitle is shown, and reassigning
            // layoutParams makes the view lay out again.
            binding.tvSubtitle.layoutParams.let {
                val params = it as ViewGroup.MarginLayoutParams
                params.topMargin = this@PushDialog.dpToPxRounded(16f)
                binding.tvSubtitle.layoutParams = it
            }
        }
        binding.layoutButtons.btnCancel.setOnClickListener {
            finish()

        }
        binding.layoutButtons.btnConfirm.setOnClickListener {
            finish()
            // The captured data is the non-null push checked above.
            presenter.dispatch(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super, so the fade-in replaces the default opening animation.
        overridePendingTransition(R.anim.enter_alpha, R.anim.hold_x)
    }
}
