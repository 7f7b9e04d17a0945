package sd

/**
 * Wraps the given enum constants in a read-only list that keeps their declaration order.
 */
public fun <E> enumEntries(entries: Array<E>): EnumEntries<E> where E : Enum<E> = EnumEntriesList(entries)
