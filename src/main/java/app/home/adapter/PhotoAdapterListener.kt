package app.home.adapter

/**
 * The add cell and the delete badge of the photo list.
 */
interface PhotoAdapterListener {
    fun onAddPhoto()
    fun onDeletePhoto(position: Int)
}
