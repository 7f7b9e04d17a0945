/*
 * Shows one payment-option item for Alipay and, on tablets only, a second for WeChat Pay, and
 * tracks which is selected. A click on an item assigns checkIndex, whose setter updates every
 * item's checked state, and then reports that PayType ordinal to the listener.
 */
package com.mellalia.purihome.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mellalia.common.widgets.CheckRelativeLayout
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.PayType
import com.mellalia.purihome.utils.TabletUtils
import ui.PayChangeListener

class CardPay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private lateinit var aliLayout: CheckRelativeLayout
    private var wxLayout: CheckRelativeLayout? = null

    private var payListener: PayChangeListener? = null

    init {
        // Child positions follow the PayType ordinals
        addItemView()
        aliLayout = getChildAt(PayType.ALI.ordinal) as CheckRelativeLayout
        // On non-tablets wxLayout stays null, so every WeChat call below is skipped and only one
        // option appears.
        if(TabletUtils.isTablet(context)) {
            addItemView()
            wxLayout = getChildAt(PayType.WX.ordinal) as CheckRelativeLayout
        }

        aliLayout.tvContent?.setText(R.string.alipay)
        aliLayout.tvContent?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.alipay, 0, 0, 0)

        wxLayout?.tvContent?.setText(R.string.wepay)
        wxLayout?.tvContent?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wepay, 0, 0, 0)

        aliLayout.setOnClickListener{
            checkIndex = PayType.ALI.ordinal
            payListener?.onPayTypeChanged(PayType.ALI.ordinal)
        }

        wxLayout?.setOnClickListener{
            checkIndex = PayType.WX.ordinal
            payListener?.onPayTypeChanged(PayType.WX.ordinal)
        }
    }


    /**
     * The initial 0 is stored without running this setter, so no item shows as checked until
     * checkIndex is assigned. An index that matches no present item unchecks every item.
     */
    var checkIndex: Int = 0
    set(index) {
        aliLayout.setChecked(index == PayType.ALI.ordinal)
        wxLayout?.setChecked(index == PayType.WX.ordinal)
        field = index
    }

    fun setPayChangeListener(listener: PayChangeListener) {
        payListener = listener
    }

    private fun addItemView(){
        // attachToRoot is true, so the inflated root becomes this layout's next child. That is why
        // the init block reads it back with getChildAt and why the root must be a
        // CheckRelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.item_card_pay, this, true)
    }

}
