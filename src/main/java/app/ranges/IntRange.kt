package app.ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(override val start: Int, override val endInclusive: Int) : Iterable<Int> by kotlin.ranges.IntRange(start, endInclusive), ClosedRange<Int> {
    override fun contains(value: Int): Boolean = start <= value && value <= endInclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * Every empty range equals every other empty range, whatever its bounds.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges all hash to -1 so that equal ranges hash alike; 2..5 hashes to 31*2+5=67.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * start + endInclusive)

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /**
         * An empty range of values of type Int.
         */
        val empty: IntRange = IntRange(1, 0)
    }
}
