/*
 * Lets layouts set a SettingLayout's right-hand text through the app:rightText attribute.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import com.mellalia.common.widgets.SettingLayout

object SettingBinding {

    @BindingAdapter("app:rightText")
    @JvmStatic
    fun setRightText(settingLayout: SettingLayout, text: String?) {
        settingLayout.setRightText(text)
    }
}
