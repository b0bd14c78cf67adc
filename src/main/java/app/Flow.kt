package app

/**
 * Holds one value that is set after construction (an executor's callbacks, a bootstrapper's
 * consumer) and read back where it is used.
 */
class Flow<T> internal constructor(@Volatile internal var value: T?)

object Store {

    /**
     * A holder with [value] in it; null means nothing is set yet.
     */
    fun <T> empty(value: T?): Flow<T> = Flow(value)
}

/**
 * Replaces the held value.
 */
fun <T> Flow<T>.update(value: T) {
    this.value = value
}

/**
 * The held value; throws if nothing was set.
 */
fun <T> Flow<T>.current(): T = checkNotNull(value) { "The value is not set yet" }
