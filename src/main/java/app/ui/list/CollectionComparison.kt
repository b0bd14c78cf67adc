package app.ui.list

/**
 * True when both collections have equal size and this one contains every element of other.
 */
fun <T> Collection<T>.sameElements(other: Collection<T>): Boolean {
    return containsAllSameSize(other)
}

// Equal sizes plus containment; duplicate counts are not compared.
private fun <T> Collection<T>.containsAllSameSize(other: Collection<T>): Boolean {
    return size == other.size && containsAll(other)
}
