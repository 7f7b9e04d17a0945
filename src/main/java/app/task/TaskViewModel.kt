/*
 * Fetches a task's status from the API in viewModelScope and exposes it as read-only LiveData.
 * refreshStatus skips null or empty ids, and loadStatus raises the shared loader flag, which
 * either the success path or handleError lowers again.
 */
package app.task

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.launchCatching
import com.mellalia.purihome.model.net.TaskStatus

class TaskViewModel(application: Application) : BaseViewModel(application) {
    private val mutableStatus = MutableLiveData<TaskStatus>()

    private fun loadStatus(id: String) {
        loader.setTrue()
        viewModelScope.launchCatching({
            val status = ApiClient.appraiseApi().getTaskStatus(id)
            mutableStatus.value = status
            loader.setFalse()
        }, ::handleError)
    }

    /**
     * A failure only clears the loader, so status keeps its previous value.
     */
    private fun handleError(it: Throwable) {
        loader.setFalse()
    }

    val status: LiveData<TaskStatus> = mutableStatus

    fun refreshStatus(id: String?) {
        if (id != null && id.isNotEmpty()) {
            loadStatus(id)
        }
    }
}
