/*
 * A LinearLayout that holds one RxJava Disposable and disposes it when the view is detached from
 * its window.
 */
package com.mellalia.purihome.flutter.splash

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.reactivex.disposables.Disposable

class DHSplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    private var disposable: Disposable? = null

    private fun releaseDisposable() {
        // Does nothing while no subscription is stored; the reference is kept, not cleared.
        disposable?.dispose() }

    override fun onDetachedFromWindow() {
        // The subscription is released before the superclass finishes detaching.
        releaseDisposable()
        super.onDetachedFromWindow()
    }
}
