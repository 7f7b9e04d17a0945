package servicesubmit

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import web.BaseViewModel

class SubmitViewModel(application: Application) : BaseViewModel(application) {

    /** Leaves the confirmation for the home screen, as the service orders page does. */
    fun goBack() {
        val card = ARouter.getInstance().build("/main/home")
            .withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
        router.navigate(NavCard(card, -1))
    }
}
