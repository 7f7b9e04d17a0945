/*
 * Orders Comparable values by reverse natural order by swapping the operands; reversed() returns
 * AscendingComparator.
 */
package app.order3

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
