/*
 * Data binding adapters. One feeds an items list into a RecyclerView's adapter. The other loads an
 * image URL through ImageLoader, choosing rounded or plain loading.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import ui.adapter.BaseListAdapter

object BindingAdapters {
    
    @BindingAdapter("app:items")
    @JvmStatic
    fun setAdapterItems(recyclerView: RecyclerView, items: List<Any>?) {
        // A null list leaves the adapter's current data untouched.
        items?.let {
            val adapter = recyclerView.adapter
            // Adapters of any other type are ignored, and the cast to BaseListAdapter of Any is
            // unchecked.
            if (adapter is BaseListAdapter<*>) {
                (adapter as BaseListAdapter<Any>).updateDatas(it)
            }
        }
    }

    @BindingAdapter(value = ["app:imageUrl", "app:placeholder", "app:error", "app:rounded"], requireAll = false)
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, isRounded: Boolean) {
        // With requireAll false, a missing app:rounded arrives as false and missing drawables as
        // null.
        if (isRounded) {
            ImageLoader.loadRoundedImage(imageView, url, error, placeholder)
        } else {
            ImageLoader.loadImage(imageView, url, error, placeholder)
        }
    }

}
