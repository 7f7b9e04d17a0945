/*
 * Gives each screen's ViewModel three helper objects: a FlagLiveData, a NavigationHelper and a
 * Notifier, each built on first access. It also offers localized string lookup through
 * LocaleContext with the application context and EventBus posting. RxJava subscriptions collected
 * through addDisposable are all disposed when the ViewModel is cleared.
 */
package app.base3

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.livedata.FlagLiveData
import app.livedata.NavigationHelper
import app.livedata.Notifier
import app.location.LocaleContext
import com.mellalia.common.bean.EventMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * lazy builds each helper once, so the property and its get method share one instance.
     */
    @get:JvmName("loader") val loader by lazy { createLoader() }
    @get:JvmName("router") val router by lazy { createRouter() }
    @get:JvmName("notifier") val notifier by lazy { createNotifier() }
    /**
     * Stays null until the first addDisposable call.
     */
    private var disposables: CompositeDisposable? = null

    private fun createLoader(): FlagLiveData = FlagLiveData()

    private fun createRouter(): NavigationHelper = NavigationHelper()

    private fun createNotifier(): Notifier = Notifier()

    private fun requireLoader(): FlagLiveData = loader

    private fun requireRouter(): NavigationHelper = router

    private fun requireNotifier(): Notifier = notifier

    /**
     * Uses the application context rather than an Activity, so holding it does not tie the
     * ViewModel to one screen.
     */
    fun getAppContext(): Context = getApplication<Application>().applicationContext

    @get:JvmName("appContext") val appContext: Context get() = getAppContext()

    fun getLoader(): FlagLiveData = requireLoader()

    fun getRouter(): NavigationHelper = requireRouter()

    fun getNotifier(): Notifier = requireNotifier()

    /**
     * Every string lookup in this class funnels through LocaleContext here or in
     * getFormattedString.
     */
    fun getString2(resId: Int): String = LocaleContext.getString(getAppContext(), resId)

    fun getString(resId: Int): String = getString2(resId)

    fun string(resId: Int): String = getString2(resId)

    /**
     * A call with no format arguments binds to the single-argument overload above, not to this
     * vararg one.
     */
    fun getString(resId: Int, vararg formatArgs: Any): String = getFormattedString(resId, *formatArgs)

    fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        return LocaleContext.getString(getAppContext(), resId, *formatArgs)
    }

    override fun onCleared() {
        // Subscriptions are disposed before the superclass clears the ViewModel.
        disposeAll()
        super.onCleared()
    }

    protected fun postEvent(eventCode: Int) {
        // The event carries only its code. Subscribers such as BaseFragment.onEventBusListener get
        // it if they are registered.
        EventBus.getDefault().post(EventMessage<Any>(eventCode))
    }

    protected fun postEventWithData(eventCode: Int, data: Any?) {
        EventBus.getDefault().post(EventMessage(eventCode, data))
    }

    fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // The first call creates the container, and every later call adds to that same one.
        disposables?.add(disposable)
    }

    /**
     * Lets a subscription chain end with addTo() instead of wrapping it in addDisposable.
     */
    protected fun Disposable.addTo() = addDisposable(this)

    private fun disposeAll() {
        // After this, the RxJava CompositeDisposable disposes any disposable added to it
        // immediately.
        disposables?.dispose()
    }
}
