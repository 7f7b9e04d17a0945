/*
 * Holds the Smart tab's view state. A sticky EventBus message tagged 501 sets a refresh signal
 * that the fragment treats as a page index. `openAddScene` builds a Flutter-page postcard carrying
 * an inner route and hands it to the fragment through `router`.
 */
package app.smart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import app.flutter.applyEngineDefaults
import app.route.RouteBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.common.bean.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * 描述：智能
 */
class SmartMineViewModel(application: Application) : BaseViewModel(application) {


    private val refreshTrigger = MutableLiveData(0)
    val refreshSignal: LiveData<Int> = refreshTrigger

    fun handleEventMessage(message: EventMessage<*>) {
        // For tag 501 the signal becomes 1, which the fragment uses to select the second page. The
        // sticky EventMessage is then removed so it is not delivered again on the next
        // registration.
        if (message.tag == 501) {
            refreshTrigger.value = 1
            EventBus.getDefault().removeStickyEvent(EventMessage::class.java)
        }
    }

    fun openAddScene() {
        val pathFlutter = "/main/flutter"
        val nativePart2 = "/auto/addScene"
        val post = ARouter.getInstance().build(pathFlutter)
        post.applyEngineDefaults()
        // 通过传递 Flutter 引擎内部路由来导航, 例如 "/auto/addScene"
        post.withString(
            "extra_page_router", RouteBuilder.build(
                nativePart2, true
            )
        )
        // The request code is -1. The card is assigned directly on the main thread and posted from
        // any other thread.
        NavCard(post, -1).let {
            if (router.isMainThread) {
                router.value = it
            } else {
                router.postValue(it)
            }
        }
    }
}
