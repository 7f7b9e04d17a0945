package card

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.BaseViewModel

/**
 * The scan screen's flashlight card: status is true while the light is on.
 */
class CardViewModel(application: Application) : BaseViewModel(application) {

    private val _status = MutableLiveData(false)
    val status: LiveData<Boolean> = _status

    fun onClick() {
        setActive(_status.value != true)
    }

    fun setActive(active: Boolean) {
        _status.value = active
    }
}
