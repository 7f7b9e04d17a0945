package home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.model.net.Advertise

/** The home screen: which tab shows, and the advert shown on arrival. */
class HomeViewModel(application: Application) : BaseViewModel(application) {

    private val currentTab = MutableLiveData<Int>()

    fun getCurrentTab(): LiveData<Int> = currentTab

    fun showAdvertise(advertise: Advertise?) {
        if (advertise == null) return
        router.navigate(NavCard(ARouter.getInstance().build("/main/advertise").withParcelable("advertise", advertise), -1))
    }

    /** A scene log (501) shows the smart tab; an opened device (202) the device tab. */
    fun handleMessage(message: EventMessage<*>) {
        when (message.tag) {
            501 -> currentTab.value = 1
            202 -> currentTab.value = 0
        }
    }
}
