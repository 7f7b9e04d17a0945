package app.collections

/**
 * Data class representing a value of a collection element along with its index in the original collection.
 * @param T value type.
 * @property index the index of this element in original collection.
 * @property value the value of this element in original collection.
 */
data class IndexedValue<out T>(val index: Int, val value: T)
