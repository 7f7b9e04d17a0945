/*
 * Opens the crop screen for a picked image with fixed settings. The frame is a square 1:1 that the
 * user cannot reshape, and the bottom controls are hidden. The status bar, toolbar and circle
 * stroke are white, and images load through GlideCropImageEngine. maxAspectRatioX is passed to
 * start as the request code that the crop result is matched by.
 */
package com.mellalia.purihome.utils

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mellalia.purihome.R
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class UCropFileEngine : CropFileEngine {
    /**
     * 文件裁剪
     *
     * @param fragment        上下文
     * @param srcUri          原始图片Uri
     * @param destinationUri  目标Uri地址
     * @param dataSource      裁剪图片的集合，如果是以单裁剪，取第一个值
     * @param maxAspectRatioX 绑定onActivityResult使用的请求码
     */
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        maxAspectRatioX: Int
    ) {
        // 缩放，旋转功能，是否显示底下功能
        // 是否允许拖动图片
        // 是否展示裁剪框
        // 裁剪的比例
        // 顶部，底部控件，黑白
        // 标题栏背景色
        // 状态栏颜色
        val activity = fragment.requireActivity()
        val options = UCrop.Options()
        // Hiding the bottom controls also removes the scale and rotate tools, leaving only the
        // drag-and-crop frame.
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        // With free-style cropping off, this ratio fixes the frame to a square.
        options.withAspectRatio(1f, 1f)
        options.isDarkStatusBarBlack(true)
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        options.setToolbarTitleSize(18)
        options.setCircleStrokeColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(GlideCropImageEngine())
        // Starting with the fragment routes the crop result to that fragment under the code passed
        // in.
        uCrop.start(activity, fragment, maxAspectRatioX)
    }
}
