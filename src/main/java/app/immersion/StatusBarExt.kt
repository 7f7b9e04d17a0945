/*
 * Exposes the status bar height in pixels on activities and fragments, read through ImmersionBar.
 */
package app.immersion

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

val Activity.statusBarHeight: Int
    get() = ImmersionBar.getStatusBarHeight(this)

val Fragment.statusBarHeight: Int
    get() = ImmersionBar.getStatusBarHeight(this)
