package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 向 MutableLiveData<ArrayList<T>> 追加元素
 * 避免手动 get → add → set 的三步样板
 */
fun <T> MutableLiveData<ArrayList<T>>.appendToList(element: T) {
    val list = value ?: ArrayList<T>()
    list.add(element)
    // The same list instance is set back; setValue still notifies, and it must run on the main
    // thread.
    value = list
}

/**
 * 清空 MutableLiveData<ArrayList<T>>
 */
fun <T> MutableLiveData<ArrayList<T>>.clearList() {
    val list = value ?: ArrayList<T>()
    list.clear()
    // A null value becomes an empty list, and observers are still notified.
    value = list
}

/**
 * 重新设置当前值，通知观察者刷新
 */
fun <T> MutableLiveData<ArrayList<T>>.refreshList() {
    value = value
}

/**
 * 向 MutableLiveData<ArrayList<T>> 批量追加
 */
fun <T> MutableLiveData<ArrayList<T>>.addAllToList(elements: List<T>) {
    val list = value ?: ArrayList<T>()
    list.addAll(elements)
    value = list
}

/**
 * 从 MutableLiveData<ArrayList<T>> 删除元素
 *
 * 仅在列表非空且元素被移除时通知观察者。
 */
fun <T> MutableLiveData<ArrayList<T>>.removeFromList(element: T) {
    val list = value ?: return
    if (list.remove(element)) {
        value = list
    }
}

/**
 * 非空获取 LiveData 当前值
 *
 * 若值为 null 会抛 NullPointerException，
 * 仅在值语义上确定非 null 的场景下使用。
 */
fun <T> LiveData<T>.requireValue(): T = value!!

/**
 * Boolean LiveData 值翻转
 */
fun MutableLiveData<Boolean>.toggleBoolean() {
    // Null counts as false, so it becomes true.
    value = !(value ?: false)
}

/**
 * 仅在值与当前不同时触发更新（避免无效通知）
 */
fun <T> MutableLiveData<T>.setIfChanged(newValue: T) {
    // Compared with equals, so a list mutated in place and set back as the same instance never
    // triggers.
    if (value != newValue) {
        value = newValue
    }
}
