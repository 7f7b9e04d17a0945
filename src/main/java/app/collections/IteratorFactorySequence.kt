package app.collections

/**
 * An iterable which invokes [iteratorFactory] every time when [iterator] function is called
 * and pairs each element of the new iteration with its index.
 *
 * @param iteratorFactory The factory to start a new iteration.
 */
class IteratorFactorySequence<T>(private val iteratorFactory: () -> Iterator<T>) :
    Iterable<IndexedValue<T>> {
    /**
     * Each call gets a new iterator from the factory, so repeated iterations do not share
     * position.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
