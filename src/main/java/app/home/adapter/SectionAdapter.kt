/*
 * Shows an editable list of groups and devices, or of rooms when type is TYPE_ROOM. The first
 * entry of datas is never shown, so every adapter position maps to datas index position + 1. Taps
 * are reported to one callback as adapter position, item and action code: 0 for delete, 1 for a
 * device name, 2 for share and 3 for a group name. Moving and removing rows change datas directly
 * and send the matching RecyclerView notification.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import app.control.ChannelControl
import app.device.util.isStationDevice
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.mellalia.common.bean.SectionData
import app.binding.ItemEditDeviceBinding
import app.binding.ItemEditGroupBinding
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.GroupSection
import java.util.Collections
import kotlin.math.max
import ui.adapter.SectionListAdapter
import androidx.viewbinding.ViewBinding

class SectionAdapter(datas: List<SectionData>, private val type: Int) : SectionListAdapter<SectionData>(datas),
    ChannelControl {
    private var listener: ((Int, SectionData, Int) -> Unit)? = null
    /**
     * When mode is 1, the delete button is hidden for station devices.
     */
    private var mode : Int ? = null
    override fun createDataViewHolder(viewType: Int, parent: ViewGroup): ItemEditDeviceBinding {
        return ItemEditDeviceBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder,
        item: SectionData,
        position: Int
    ){
        bindHolder(holder, item,position)
    }

    fun bindHolder(holder: BindingViewHolder, data: SectionData, i: Int){
        val binding = holder.binding
        // Group header rows only show the group name and report action 3. Data rows show room
        // fields when type is TYPE_ROOM and device fields otherwise.
        if (binding is ItemEditGroupBinding) {
            binding.groupName.text = (data.section as GroupSection?)?.groupName
            binding.groupName.setOnClickListener { listener?.invoke(positionOf(data),data,3) }
        } else if (binding is ItemEditDeviceBinding) {
            if (type == TYPE_ROOM)
                bindSection(binding, data, i)
            else bindDevice(binding, data, i)
        }
    }

    override fun getItem(position: Int): SectionData {
        // Skips the hidden first entry, so position 0 returns datas[1].
        return datas[position + 1]
    }

    override fun createSectionViewHolder(
        viewType: Int,
        parent: ViewGroup
    ): ItemEditGroupBinding {
        return ItemEditGroupBinding.inflate(parent.getInflater(), parent, false)
    }

    fun setOnActionListener(listener: (Int, SectionData, Int) -> Unit) {
        this.listener = listener
    }

    fun setMode2(mode: Int){
        this.mode = mode
    }

    private fun positionOf(data: SectionData): Int {
        // Looks the item up by identity rather than equality and converts the index to an adapter
        // position by subtracting 1. An item that is not found gives -2.
        return datas.indexOfFirst { it === data } - 1
    }

    private fun bindDevice(
        binding: ItemEditDeviceBinding,
        data: SectionData,
        i: Int
    ) {
        val device = data.data as Device?
        if (null != device) {
            binding.tvDeviceName.text = device.deviceName
            // INVISIBLE keeps the button's space, so the row layout does not shift.
            binding.ivDelete.visibility = if (mode == 1 && device.isStationDevice) View.INVISIBLE else View.VISIBLE
            binding.ivDelete.setOnClickListener { listener?.invoke(positionOf(data), data, 0) }
            // Shared devices cannot be renamed or shared again, so their share icon is hidden and
            // both of those listeners are cleared. Reused rows would otherwise keep their earlier
            // handlers.
            if (device.share) {
                binding.ivShare.visibility = View.INVISIBLE
                binding.ivShare.setOnClickListener(null)
                binding.tvDeviceName.setOnClickListener(null)
            } else {
                binding.ivShare.visibility = View.VISIBLE
                binding.tvDeviceName.setOnClickListener { listener?.invoke(positionOf(data), data, 1) }
                binding.ivShare.setOnClickListener { listener?.invoke(positionOf(data), data, 2) }
            }
        }
    }

    private fun bindSection(
        binding: ItemEditDeviceBinding,
        data: SectionData,
        i: Int
    ){
        val section = data.section as GroupSection?
        if (null != section) {
            binding.tvDeviceName.text = section.groupName
            // Room rows never show the share icon. Tapping delete reports action 0 and tapping the
            // name reports action 3.
            binding.ivShare.visibility = View.INVISIBLE
            binding.ivDelete.setOnClickListener { listener?.invoke(positionOf(data), data, 0) }
            binding.tvDeviceName.setOnClickListener { listener?.invoke(positionOf(data), data, 3) }
        }
    }

    override fun isCompatible(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries in the backing list, shifted past the hidden first entry, and
        // tells the RecyclerView about the move. It accepts every move.
        Collections.swap(datas, fromPosition + 1, toPosition + 1)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ViewBinding {
        // Every room row uses the data-row layout, and for other types the base adapter picks the
        // layout.
        return if (type == TYPE_ROOM) createDataViewHolder(viewType, parent)
        else super.createViewHolder(viewType, parent)
    }

    override fun setMode(position: Int) {
        (datas as MutableList<SectionData>).removeAt(position + 1)
        notifyItemRemoved(position)
    }

    override fun hasClickListener(position: Int): Boolean {
        return false
    }

    override fun hasLongClickListener(position: Int): Boolean {
        return false
    }

    override fun isSupported(click: Int): Boolean {
        // Answers true only when the value passed in equals this adapter's type.
        return click == type
    }

    // 数据首项不显示，位置均偏移 1
    override fun getItemCount(): Int {
        // max keeps the count at 0 when datas is empty.
        return max(0, datas.size - 1)
    }

    companion object {
        const val TYPE_ROOM = 1
    }

}
