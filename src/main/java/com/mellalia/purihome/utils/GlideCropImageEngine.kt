/*
 * Supplies image loading to the crop screen through Glide. One path draws a URL straight into a
 * view at 180x180. The other decodes a URI to a bitmap within the given bounds and passes it to
 * the crop library's callback. Both return early when the context fails ActivityCompatHelper's
 * validity check, so in that case the callback is never invoked.
 */
package com.mellalia.purihome.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine

class GlideCropImageEngine : UCropImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(180, 180)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .override(maxWidth, maxHeight)
            .load(url)
            .into(GlideBitmapTarget(call))
    }


    /**
     * 自定义图片加载
     */
    private class GlideBitmapTarget(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
        CustomTarget<Bitmap>() {
        /**
         * The target keeps no reference to the bitmap, so there is nothing to release when Glide
         * clears the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        /**
         * Failure still reaches the listener, with null in place of a bitmap.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            listener?.onCall(null)
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            dispatchBitmap(resource, transition)
        }

        /**
         * The transition is ignored, and the decoded bitmap is handed over as it is.
         */
        private fun dispatchBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener?.onCall(resource)
        }
    }
}
