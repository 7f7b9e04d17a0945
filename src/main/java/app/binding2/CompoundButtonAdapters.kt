package app.binding2

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.mellalia.common.views.DHSwitch
import widget.OnCheckChangeListener

object CompoundButtonAdapters {

    /**
     * A tap on the switch goes to the listener, then to the two-way binding of checked.
     */
    @BindingAdapter(value = ["onCheckedChanged", "checkedAttrChanged"], requireAll = false)
    @JvmStatic
    fun setListeners(view: DHSwitch, listener: OnCheckChangeListener?, checkedAttrChanged: InverseBindingListener?) {
        if (checkedAttrChanged == null) {
            view.setCheckChangeListener(listener)
            return
        }
        view.setCheckChangeListener { v, checked ->
            listener?.onCheckChanged(v, checked)
            checkedAttrChanged.onChange()
        }
    }
}
