/*
 * A single-event Boolean LiveData that stores and emits a value only when it differs from the
 * current one, so repeated equal sets are skipped.
 */
package app.livedata

import androidx.annotation.MainThread

class FlagLiveData : SingleEventLiveData<Boolean?>() {

    override fun setValue(value: Boolean?) {
        setIfChanged(value)
    }

    @MainThread
    fun setTrue() {
        setIfChanged(true)
    }

    @MainThread
    fun setFalse() {
        setIfChanged(false)
    }

    fun setIfChanged(newValue: Boolean?) {
        if (value != newValue) {
            super.setValue(newValue)
        }
    }
}
