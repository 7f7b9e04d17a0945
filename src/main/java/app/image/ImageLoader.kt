/*
 * Glide helpers that load a URL into an ImageView, either as is or cropped to a circle. A null or
 * empty url sets the loading placeholder directly and starts no request. Otherwise Glide shows the
 * placeholder while loading and the error drawable on failure. The rounded variant loads a bitmap
 * and wraps it in a circular drawable inside its own target.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory as RoundedDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget as BitmapViewTarget

object ImageLoader {

    @JvmStatic
    fun loadImage(iv: ImageView, url: String?, loadingPlaceholder: Drawable?, errorPlaceholder: Drawable?) {
        if (url.isNullOrEmpty()) {
            iv.setImageDrawable(loadingPlaceholder)
            return
        }

        Glide.with(iv.context)
            .load(url)
            .placeholder(loadingPlaceholder)
            .error(errorPlaceholder)
            .into(iv)
    }

    @JvmStatic
    fun loadRoundedImage(iv: ImageView, url: String?, loadingPlaceholder: Drawable?, errorPlaceholder: Drawable?) {
        if (url.isNullOrEmpty()) {
            iv.setImageDrawable(loadingPlaceholder)
            return
        }

        Glide.with(iv.context)
            .asBitmap()
            .load(url)
            .placeholder(loadingPlaceholder)
            .error(errorPlaceholder)
            .into(object : BitmapViewTarget(iv) {
                // Overridden so the bitmap is rounded before it reaches the view instead of being
                // set directly.
                override fun setResource(resource: Bitmap?) {
                    if (resource == null) {
                        // A null bitmap leaves whatever drawable the view already shows.
                        return
                    }
                    val rounded = RoundedDrawableFactory.create(iv.resources, resource).also {
                        // The corner radius becomes half the shorter side, so a 200x100 bitmap
                        // shows as a circle 100 across.
                        it.setCircular(true)
                        it.setAntiAlias(true)
                    }
                    iv.setImageDrawable(rounded)
                }
            })
    }
}
