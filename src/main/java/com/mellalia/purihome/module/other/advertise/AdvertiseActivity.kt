/*
 * Shows a full-screen ad. init reads an Advertise from the intent, Glide loads its image as the
 * AdvertiseView background, and the view's countdown starts. Once observeData registers this
 * activity as listener, onCountClick and onComplete close the screen. onCancel instead opens the
 * ad's jump URL on the web route and closes only after navigation arrives. Back presses do
 * nothing, every finish plays a custom exit animation, and onDestroy stops the countdown.
 */
package com.mellalia.purihome.module.other.advertise

import android.graphics.drawable.Drawable
import app.binding.AdvertiseActivityBinding
import com.bumptech.glide.request.target.ViewTarget as ViewResourceTarget
import app.log.Logger2
import com.alibaba.android.arouter.facade.callback.NavCallback as NavigationCallback2
import com.bumptech.glide.request.transition.Transition as TransitionEffect
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.mellalia.common.base.BaseActivity
import com.mellalia.common.widgets.AdvertiseView
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Advertise

@Route(path = "/main/advertise")
class AdvertiseActivity : BaseActivity(), AdvertiseView.AdvertiseListener {
    companion object

    /**
     * Stays null until init reads the "advertise" extra. Every use goes through ?., so a
     * missing extra only yields null url and title values.
     */
    private var advertise: Advertise? = null

    private lateinit var binding: AdvertiseActivityBinding

    override fun initBinding() {
        binding = AdvertiseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCountClick() {
        finish()
    }

    /**
     * The Web gets the ad's title and jumpUrl, which are both null when no ad extra was given.
     * finish runs in onArrival, so this screen stays until the target is reached.
     */
    override fun onCancel() {
       ARouter.getInstance()
           .build("/main/web")
           .withParcelable("web_extra", Web(advertise?.title, advertise?.jumpUrl))
           .navigation(this, object : NavigationCallback2() {
               override fun onArrival(postcard: Postcard?) {
                   finish()
               }
           })
    }

    override fun init() {
        // getParcelableExtra returns null when the extra is missing, and Glide then receives a
        // null model.
        advertise = intent.getParcelableExtra("advertise")
        Logger2.log("AdvertiseActivity start, ${advertise?.url}")
        Glide.with(this)
            .asDrawable()
            .load(advertise?.url)
            .into(ImageTarget(binding.rootView2))

        // The countdown starts at once, whether or not the image has loaded yet.
        binding.rootView2.startCountdown()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the custom animation replaces the default close
        // transition.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_scale_alpha)
    }

    // Back press is ignored on the ad screen
    override fun onBackPressed() {
    }

    override fun onComplete() {
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown that init started, while the binding is still available.
        binding.rootView2.cancelCountdown()
        super.onDestroy()
    }

    /**
     * A Glide target that sets the loaded drawable as the AdvertiseView background. The start and
     * clear hooks are empty, so no placeholder is shown and a cleared load leaves the previous
     * background in place.
     */
    class ImageTarget(view: AdvertiseView) : ViewResourceTarget<AdvertiseView, Drawable>(view) {
        override fun onLoadStarted(placeholderDrawable: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: TransitionEffect<in Drawable>?) {
            showAd(resource, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        /**
         * The transition argument is ignored; the drawable is set directly as the background.
         */
        fun showAd(resource: Drawable, transition: TransitionEffect<in Drawable>?) {
            Logger2.log("AdvertiseActivity end")
            view.setBackground(resource)
        }
    }

    override fun observeData() {
        super.observeData()
        // Until this runs, the AdvertiseView has no listener pointing at this activity.
        binding.rootView2.setAdvertiseListener(this)
    }
}
