/*
 * Renders a sectioned device list. Group headers show a group name. Device rows show an icon, a
 * name, a shared marker and offline dimming, plus an embedded control panel when a card
 * configuration exists. The list is read with a one-entry offset, so getItem never returns
 * datas[0] and the item count is one less than the list size. Controls on a device row report the
 * device and a JSONObject to the callback set by setOnControlListener.
 */
package app.home.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.DeviceItemBinding
import app.binding.GroupItemBinding
import com.bumptech.glide.Glide
import com.mellalia.common.bean.SectionData
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.GroupSection
import com.mellalia.purihome.utils.CardConfigCache
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import org.json.JSONObject
import ui.adapter.SectionListAdapter

class SectionAdapter2(datas: MutableList<SectionData>) : SectionListAdapter<SectionData>(datas) {

    private var listener: ((Device, JSONObject) -> Unit)? = null

    override fun createDataViewHolder(viewType: Int, parent: ViewGroup): DeviceItemBinding {
        return DeviceItemBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(holder: BindingViewHolder, data: SectionData, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        // The binding's class tells a header from a device row, matching createSectionViewHolder
        // and createDataViewHolder.
        if (binding is GroupItemBinding) {
            binding.textView.text = (data.section as GroupSection?)?.groupName
            binding.textView.setTextColor(
                if (position == 0) {
                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                } else {
                    ContextCompat.getColor(context, R.color.color_000000)
                }
            )
        } else if (binding is DeviceItemBinding) {
            val item = data.data as Device?

            if (item != null) {
                Glide.with(context).load(item.deviceIcon)
                    .into(binding.deviceIcon)
                binding.nameText.isSelected = item.isOnline
                binding.nameText.text = item.deviceName
                binding.shareText.isVisible = item.share
                // Offline devices are drawn at 20% opacity.
                binding.iconNameLayout.alpha = if (item.isOnline) {
                    1f
                } else {
                    0.2f
                }

                // A missing cardId or an uncached config hides the control panel, which also hides
                // a panel left visible by a recycled row.
                val cardConfig = item.cardId?.let {
                    CardConfigCache.getCardConfig(it)
                }
                if (cardConfig != null) {
                    binding.controlLayout.isVisible = true
                    binding.controlLayout.bindCard(cardConfig, item)
                    binding.controlLayout.setControlListener {
                        listener?.invoke(item, it)
                    }
                } else {
                    binding.controlLayout.isVisible = false
                }

            }
        }
    }

    override fun getItem(position: Int): SectionData {
        // Example: position 0 reads datas[1], so the last position, datas.size - 2, reads the last
        // entry.
        return datas[position + 1]
    }

    override fun createSectionViewHolder(viewType: Int, parent: ViewGroup): GroupItemBinding {
        return GroupItemBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnControlListener(listener: (Device, JSONObject) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 rather than -1.
        return (datas.size - 1).coerceAtLeast(0)
    }

    override fun hasClickListener(position: Int): Boolean {
        // Positions 0 and 1 report no click listener; every later position does.
        return position > 1
    }
}
