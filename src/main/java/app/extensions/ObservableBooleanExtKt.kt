package app.extensions

import androidx.databinding.ObservableBoolean

/**
 * 翻转 ObservableBoolean 当前值
 */
fun ObservableBoolean.toggle() {
    set(!get())
}
