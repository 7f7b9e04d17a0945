/*
 * Gives preset enter and exit animation pairs for ARouter's Postcard.withTransition, taken from
 * the common module's animation resources. Each pair can be overridden and returns the same
 * Postcard for chaining. navigateTo builds a route from a path, applies the slide pair and
 * navigates with the receiver Context.
 */
package app.extensions

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.R

fun Postcard.applySlideTransition(
    enterAnim: Int = R.anim.enter_right_to_left,
    exitAnim: Int = R.anim.exit_right_to_left
): Postcard = withTransition(enterAnim, exitAnim)

fun Postcard.applyExitTransition(
    enterAnim: Int = R.anim.hold_x,
    exitAnim: Int = R.anim.exit_top
): Postcard = withTransition(enterAnim, exitAnim)

fun Postcard.applyBottomTransition(
    enterAnim: Int = R.anim.enter_bottom,
    exitAnim: Int = R.anim.hold_x
): Postcard = withTransition(enterAnim, exitAnim)

/**
 * Both defaults use hold_x.
 */
fun Postcard.applyTransition(
    enterAnim: Int = R.anim.hold_x,
    exitAnim: Int = R.anim.hold_x
): Postcard = withTransition(enterAnim, exitAnim)

fun Context.navigateTo(path: String) = ARouter.getInstance()
    .build(path)
    .applySlideTransition()
    .navigation(this)
