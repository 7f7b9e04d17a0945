package app.web

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.mellalia.purihome.widgets.CardPay
import ui.PayChangeListener

object CardPayBinder {

    /**
     * A pick in the CardPay goes to the listener, then to the two-way binding of checkIndex.
     */
    @BindingAdapter(value = ["onPayChange", "checkIndexAttrChanged"], requireAll = false)
    @JvmStatic
    fun setListeners(cardPay: CardPay, listener: PayChangeListener?, checkIndexAttrChanged: InverseBindingListener?) {
        cardPay.setPayChangeListener {
            listener?.onPayTypeChanged(it)
            checkIndexAttrChanged?.onChange()
        }
    }
}
