/*
 * Shows the AddressSelector's view as the dialog content and passes the listener, the province
 * list and the restored selection on to the selector. The selector's close callback dismisses the
 * dialog.
 */
package dialog

import android.content.Context
import android.view.ViewGroup
import app.address.AddressPicker
import app.address.AddressSelector
import app.ui.dialog.BaseDialog
import com.mellalia.common.R
import com.mellalia.purihome.model.net.Province

/** A bottom dialog around the province, city and county selector; it closes once a choice is made. */
class AddressDialog(context: Context) : BaseDialog(context, R.style.DH_Bottom_Animation) {

    private val selector = AddressSelector(context)

    init {
        selector.setOnDialogCloseListener(object : AddressSelector.OnDialogCloseListener {
            override fun onClose() {
                dismiss()
            }
        })
    }

    override fun inflateContent() {
        // getRootView() must not be null here, or this throws. The content fills the width and
        // wraps its height.
        setContentView(selector.getRootView()!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setOnAddressSelectedListener(listener: AddressPicker) {
        selector.setOnAddressSelectedListener(listener)
    }

    fun setProvinces(provinces: List<Province>) {
        selector.setProvinces(provinces)
    }

    fun setSelection(provinceIndex: Int, cityIndex: Int, countyIndex: Int) {
        // The indices are handed to the selector as given, with no range check here.
        selector.restoreSelection(provinceIndex, cityIndex, countyIndex)
    }
}
