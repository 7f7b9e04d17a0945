package app.base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.NavigationHelper
import app.livedata.Notifier
import com.mellalia.purihome.utils.RegionManager
import java.util.Locale

/**
 * A view model for screens with a language picker: it holds the chosen locale, which the screen
 * observes and applies app-wide.
 */
open class BaseViewModel(application: Application) : app.base3.BaseViewModel(application) {

    private val locale = MutableLiveData(RegionManager.currentLocale)

    val localeLiveData: LiveData<Locale> get() = locale

    val localeData: LiveData<Locale> get() = locale

    val currentLocale: LiveData<Locale> get() = locale

    /** Whether the language row shows its close action. */
    var isSelectorVisible: Boolean = false

    fun changeLocale(locale: Locale) {
        onLocaleChanged(locale)
    }

    /** Subclasses clear what was typed in the old language. */
    open fun onLocaleChanged(locale: Locale) {
        this.locale.value = locale
    }

    fun close() {
        router.clearValue()
    }

    fun toastEvent(): Notifier = notifier

    /** A null card closes the screen. */
    fun finishEvent(): NavigationHelper = router
}
