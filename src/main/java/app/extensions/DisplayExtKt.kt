package app.extensions

import android.content.Context
import android.view.View

/**
 * dp 转 px（向下取整）
 *
 * 将 dp 值转换为当前设备分辨率下的 px 值
 *
 * @param dpValue 待转换的 dp 值
 * @return 向下取整的 px 值
 */
fun Context.dpToPx(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // toInt truncates: 10.5dp at density 1.5 is 15.75, giving 15.
    return (dpValue * scale).toInt()
}

fun Context.scaleIntToPx(px: Int): Int {
    val scale = resources.displayMetrics.density
    // The Int is scaled by density and truncated: 3 at density 2.75 is 8.25, giving 8.
    return (px * scale).toInt()
}

/**
 * dp 转 px（四舍五入）
 *
 * 与 dpToPx 的区别在于使用四舍五入而非向下取整。
 */
fun Context.dpToPxRounded(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds: 15.75 becomes 16.25, giving 16.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * View dp 转 px 扩展（四舍五入）
 */
fun View.viewDpToPx(dpValue: Float): Int = context.dpToPxRounded(dpValue)

/**
 * 获取屏幕像素尺寸
 *
 * @return IntArray(2) 分别为 [屏幕宽度, 屏幕高度]（单位 px）
 */
fun Context.getScreenSize(): IntArray {
    val dm = resources.displayMetrics
    return intArrayOf(dm.widthPixels, dm.heightPixels)
}
