package adapter

/** Clicks on an address row: the row (pick it), its address area (edit it), a long press (delete it). */
interface AddressItemListener {
    fun onItemClick(position: Int)
    fun onEditClick(position: Int)
    fun onItemLongClick(position: Int)
}
