package sd

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntriesList<E>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable where E : Enum<E> {
  override val size: Int
    get() = entries.size

  override fun contains(element: E): Boolean {
    return containsEnum(element)
  }

  /**
   * Checks whether the element is the entry stored at its own ordinal.
   */
  fun containsEnum(element: Enum<*>): Boolean {
    // A constant whose ordinal is past the array returns null, and a constant from another enum
    // with the same ordinal fails equality, so both give false.
    return entries.getOrNull(element.ordinal) == element
  }

  override fun get(index: Int): E {
    if (index < 0 || index >= entries.size) {
      throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
    }
    return entries[index]
  }

  /**
   * Index of an entry, or -1 if it is not one of these entries.
   */
  fun indexOfEnum(element: Enum<*>): Int {
    val ordinal = element.ordinal
    return if (entries.getOrNull(ordinal) == element) ordinal else -1
  }

  /**
   * Last index of an entry; entries are unique, so this is the same as its index.
   */
  fun lastIndexOfEnum(element: Enum<*>): Int {
    return indexOfEnum(element)
  }

  override fun indexOf(element: E): Int {
    return indexOfEnum(element)
  }

  override fun lastIndexOf(element: E): Int {
    return lastIndexOfEnum(element)
  }

  /**
   * A proxy is written instead of the array, so reading rebuilds the list from current constants.
   */
  private fun writeReplace(): Any {
    return EnumEntriesSerialized(entries)
  }
}
