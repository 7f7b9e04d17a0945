/*
 * Binds each AddressInfo into an address row with name, telephone, formatted address, a default
 * tag and a selection mark, and sends taps to an AddressItemListener. The listener is read only
 * when a tap happens, so setAddressItemListener may be called after rows are bound. For items
 * whose defaultX is true, the address text waits for a global layout pass so the tag's measured
 * width can be reserved in front of it. The pending layout listener is kept in the tag view's tag
 * so that a later bind of the same recycled row can unregister it.
 */
package app.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import adapter.AddressItemListener
import app.binding.AddressItemBinding
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.mellalia.common.widgets.FixedWidthSpan
import com.mellalia.purihome.model.net.AddressInfo
import com.mellalia.purihome.utils.AddressUtils
import ui.adapter.BaseListAdapter

class AddressAdapter(datas: MutableList<AddressInfo>, private val selectable: Boolean, private val selectedId: String?)
    : BaseListAdapter<AddressInfo>(datas) {

    private var addressItemListener: AddressItemListener? = null

    override fun createViewHolder(viewType: Int, parent: ViewGroup): AddressItemBinding {
        return AddressItemBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, item: AddressInfo, position: Int) {
        bindItem(holder, item, position)
    }

    private fun bindItem(holder: BindingViewHolder, data: AddressInfo, position: Int) {
        // The cast relies on createViewHolder having built this holder with an AddressItemBinding.
        val binding = holder.binding as AddressItemBinding
        binding.tvName.text = data.name
        binding.tvTelephone.text = data.telephone

        // A recycled row may still hold a pending listener from the item it showed before;
        // removing it and clearing the tag stops that listener from later overwriting this item's
        // address.
        val tvDefault = binding.tvDefault
        (tvDefault.tag as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
            tvDefault.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        tvDefault.tag = null
        tvDefault.visibility = if(data.defaultX) View.VISIBLE else View.GONE

        val s = AddressUtils.formatAddress(data.address)
        if (data.defaultX) {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removing itself first makes the indent run once per bind instead of on every
                    // later layout pass.
                    tvDefault.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Indent the first character so the address text starts after the default tag
                    val string = SpannableString(" $s")
                    // Example: a tag 40px wide with marginStart 4px and marginEnd 8px gives a 52px
                    // span; layout params without margins add 0 for each side.
                    val width = tvDefault.width + (tvDefault.layoutParams.let { params ->
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.marginStart
                        } else {
                            0
                        }
                    }) + (tvDefault.layoutParams.let { params ->
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.marginEnd
                        } else {
                            0
                        }
                    })
                    // The span covers only index 0, the space prepended above, so the address
                    // characters themselves keep their normal width.
                    string.setSpan(FixedWidthSpan(width), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.tvAddress.text = string
                }
            }
            tvDefault.tag = listener
            tvDefault.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }else {
            binding.tvAddress.text = s
        }

        // With no selectedId (null or empty), the default entries carry the mark; otherwise only
        // the entry whose id equals selectedId does. Rows in an unselectable list drop the mark
        // from layout entirely.
        if (selectable) {
            binding.ivSelected.visibility = View.INVISIBLE
            if (TextUtils.isEmpty(selectedId)) {
                if(data.defaultX) {
                    binding.ivSelected.visibility = View.VISIBLE
                }
            } else if (data.id == selectedId) {
                binding.ivSelected.visibility = View.VISIBLE
            }
        }else {
            binding.ivSelected.visibility = View.GONE
        }

        // The position is read once here and captured by the three click lambdas below.
        val adapterPosition = holder.adapterPosition
        binding.rlAddress.setOnClickListener {
            addressItemListener?.onEditClick(adapterPosition)
        }

        if (selectable) {
            holder.itemView.setOnClickListener {
                addressItemListener?.onItemClick(adapterPosition)
            }
        }

        // Returning true consumes the long press, so no normal click follows it.
        holder.itemView.setOnLongClickListener {
            addressItemListener?.onItemLongClick(adapterPosition)
            true
        }
    }

    fun setAddressItemListener(listener: AddressItemListener) {
        addressItemListener = listener
    }

    override fun hasClickListener(position: Int): Boolean {
        return false
    }

    override fun hasLongClickListener(position: Int): Boolean {
        return false
    }
}
