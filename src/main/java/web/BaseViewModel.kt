package web

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A web page screen: the title for the toolbar and the URL the web view loads.
 */
open class BaseViewModel(application: Application) : app.base3.BaseViewModel(application) {

    private val titleData = MutableLiveData<String>()
    private val urlData = MutableLiveData<String>()

    val title: LiveData<String> get() = titleData

    val url: LiveData<String> get() = urlData

    fun setTitle(title: String) {
        titleData.value = title
    }

    fun setUrl(url: String) = postUrl(url)

    fun loadPage(url: String) = postUrl(url)

    /** Safe from any thread. */
    fun postUrl(url: String) {
        urlData.postValue(url)
    }
}
