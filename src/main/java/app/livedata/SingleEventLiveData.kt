/*
 * Wraps each observer so that every set value is delivered once. setValue raises one shared flag,
 * and the first wrapped observer that sees it clears it. postValue also ends in setValue, so it
 * raises the flag too.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只执行一次的LiveData
 * 最终只接受最后发送的对象
 */
open class SingleEventLiveData<T> : MutableLiveData<T> {

    private val pending = AtomicBoolean(false)

    constructor()

    constructor(value: T) : super(value)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // One flag serves all observers, so with several observers only the first one notified
        // gets each value.
        val function2 = Observer<T> { v ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(v)
            }
        }
        super.observe(owner, function2)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sets a null value.
     */
    @MainThread
    fun clearValue() {
        // This goes through setValue, so observers get the null once.
        value = null
    }
}
