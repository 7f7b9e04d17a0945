package app.livedata

/**
 * A message for the user (shown as a toast by the screen that observes it), delivered once.
 */
class Notifier : SingleEventLiveData<String>() {

    fun l(message: String?) = setValue(message)

    fun setMessage(message: String?) = setValue(message)

    fun showMessage(message: String?) = setValue(message)

    fun show(message: String?) = setValue(message)

    fun toast(message: String?) = setValue(message)

    fun showToast(message: String?) = setValue(message)

    fun postMessage(message: String?) = postValue(message)
}
