/*
 * Implements the picture selector's image-loading contract on Glide, with one shared instance from
 * a holder object. Album covers decode as bitmaps, center-cropped with 8px rounded corners. Grid
 * cells load at 200x200, center-cropped. Full images load at their natural size, and previews
 * decode bitmaps bounded by the given width and height. Each load returns early when the context
 * fails ActivityCompatHelper's validity check, while pause and resume act on the context's Glide
 * requests without that check.
 */
package com.mellalia.purihome.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mellalia.purihome.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideImageEngine : ImageEngine {
    /**
     * 加载专辑封面图片
     *
     * @param context   上下文
     * @param url       加载图片资源
     * @param imageView 圆角图片显示控件
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // sizeMultiplier(0.5f) halves the 180x180 override, so covers decode at about 90x90 before
        // cropping and rounding.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       加载图片资源
     * @param imageView 图片显示控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       加载图片资源
     * @param imageView 图片显示控件
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 停止加载图片
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    /**
     * 恢复加载图片
     */
    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * 加载预览图
     */
    override fun loadImage(
        context: Context, imageView: ImageView, path: String?, maxWidth: Int, maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .override(maxWidth, maxHeight)
            .load(path)
            .into(imageView)
    }

    /**
     * The holder is initialized on first access, so the instance is created only when getInstance
     * is first called.
     */
    private object InstanceHolder {
        val INSTANCE = GlideImageEngine()
    }

    companion object {
        fun getInstance(): GlideImageEngine {
            return InstanceHolder.INSTANCE
        }
    }
}
