/*
 * Shows a grid of photo paths or URLs with a delete button on each, followed by one footer cell
 * that is always present for adding a photo. Both actions go only to the PhotoAdapterListener set
 * through setListener, and nothing happens if no listener is set.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import com.bumptech.glide.Glide
import app.binding.ItemPhotoEmptyBinding
import app.binding.ItemPhotoViewBinding
import ui.adapter.BaseListAdapter
import androidx.viewbinding.ViewBinding

class PhotoAdapter(datas: MutableList<String>) : BaseListAdapter<String>(datas) {
    private var listener: PhotoAdapterListener? = null

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemPhotoViewBinding {
        return ItemPhotoViewBinding.inflate(parent.getInflater(), parent, false)
    }

    override fun bindViewHolder(
        holder: BindingViewHolder,
        item: String,
        position: Int
    ){
        bindPhoto(holder, item, position)
    }

    fun bindPhoto(holder: BindingViewHolder, data: String, i: Int){
        val binding = holder.binding as ItemPhotoViewBinding
        // The delete callback receives the position captured at bind time.
        binding.ivDelete.setOnClickListener(View.OnClickListener { listener?.onDeletePhoto(i) })
        // Glide ties the load to the row's root view and loads the string straight into ivPhoto.
        Glide.with(binding.root).load(data).into(binding.ivPhoto)
    }

    override fun onBindFooter(holder: BindingViewHolder) {
        val binding = holder.binding as ItemPhotoEmptyBinding
        binding.layout.setOnClickListener { listener?.onAddPhoto() }
    }

    override fun createFooter(parent: ViewGroup): ViewBinding? {
        return ItemPhotoEmptyBinding.inflate(parent.getInflater(), parent, false)
    }

    /**
     * The footer is always present, even when the list is empty, so the add cell can always be
     * reached.
     */
    override fun hasFooter(): Boolean {
        return true
    }

    fun setListener(listener: PhotoAdapterListener) {
        this.listener = listener
    }

}
