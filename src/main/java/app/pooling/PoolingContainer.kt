package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.descendants
import com.mellalia.purihome.R

/**
 * Both tags are keyed by ids from the poolingcontainer resources.
 */
private val listenerHolderTagId = R.id.pooling_container_listener_holder_tag
private val isPoolingTagId = R.id.is_pooling_container_tag

/**
 * Releases the pooling listeners of every view yielded for this view.
 */
fun View.releasePoolingContainer() {
    // Each yielded view's holder is created on demand, so a view with no holder gets an empty one
    // tagged on before release.
    for (view in allViews) {
        view.poolingListenerHolder.onRelease()
    }
}

/**
 * Releases the pooling listeners of every view yielded for this group.
 */
fun ViewGroup.releasePoolingContainerChildren() {
    for (view in descendants) {
        view.poolingListenerHolder.onRelease()
    }
}

// Returns the listener holder stored in this view's tag, creating and storing one if absent
private val View.poolingListenerHolder: PoolingListenerHolder
    get() {
        val tagId = listenerHolderTagId
        // The cast fails if a different type of object is stored under this tag id.
        var holder = getTag(tagId) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            setTag(tagId, holder)
        }
        return holder
    }

/**
 * Marks or unmarks this view as a pooling container by storing the flag in a view tag.
 *
 * @param isPoolingContainer whether this view should be marked as a pooling container
 */
fun View.setPoolingContainer(isPoolingContainer: Boolean) {
    // False is stored as a value; the tag is not cleared.
    setTag(isPoolingTagId, isPoolingContainer)
}
