package app.util

/**
 * Read-only view of an array as a Collection. toArray() hands out copyToArray(values, isVarargs),
 * so a plain Object[] passed as varargs is handed on without a copy.
 */
class ArrayCollection<T>(val values: Array<out T>, val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun contains(element: T): Boolean = values.contains(element)
    /**
     * Empty elements gives true. Each element is a linear search of values, so the cost grows with
     * both sizes.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<T> = values.iterator()
    fun toArray(): Array<out Any?> = copyToArray(values, isVarargs)
}
