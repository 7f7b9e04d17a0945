/*
 * Sends navigation requests as single-event NavCard values built from ARouter routes. It sets the
 * value directly on the main thread and posts it from other threads.
 */
package app.livedata

import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard

class NavigationHelper : SingleEventLiveData<NavCard>() {
    fun navigate(path: String) {
        navigateForResult(path, -1)
    }

    fun navigateForResult(path: String, requestCode: Int) {
        val card = ARouter.getInstance().build(path)
        val value = NavCard(card, requestCode)
        if (isMainThread) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun navigate(card: NavCard) {
        if (isMainThread) setValue(card) else postValue(card)
    }

    fun setResult(result: Int) {
        // A result is sent as a Postcard with the path set_result, and the code is stored under
        // result_code.
        val card = Postcard("set_result", null).withInt("result_code", result)
        val value = NavCard(card, -1)
        if (isMainThread) {
            this.setValue(value)
        } else {
            this.postValue(value)
        }
    }

    /**
     * True when the caller runs on the main looper's thread.
     */
    val isMainThread: Boolean
        get() = Looper.getMainLooper().thread === Thread.currentThread()

}
