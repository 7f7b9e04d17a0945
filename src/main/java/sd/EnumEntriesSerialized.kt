package sd

import java.io.Serializable

/**
 * Serialized form of an enum entries list.
 *
 * Only the enum class is written; reading it back builds a fresh list
 * from the constants of that enum.
 */
class EnumEntriesSerialized<E>(entries: Array<E>) : Serializable where E : Enum<E> {

  /**
   * The component type of the entries [Array].
   */
  @Suppress("UNCHECKED_CAST")
  private val enumClass: Class<E> = entries::class.java.getComponentType() as Class<E>

  private fun readResolve(): Any {
    // A fresh list is built from the enum's current constants, not from stored values.
    return enumEntries(enumClass.enumConstants)
  }

  private companion object {
    private const val serialVersionUID: Long = 0L
  }
}
