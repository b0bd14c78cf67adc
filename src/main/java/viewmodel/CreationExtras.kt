package viewmodel

/**
 * Map-like object holding extra values for view model creation, keyed by [Key].
 */
abstract class CreationExtras {

    /** Storage for the extra values. */
    val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    /** Represents a key used to access elements within [CreationExtras]. */
    interface Key<T>

    /** Empty instance of [CreationExtras] implementation with no elements. */
    object Empty : CreationExtras() {
        // This always returns null, whatever extrasMap holds. Empty is a single shared object, so
        // its map is shared too.
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    /** Returns the value to which the specified key is mapped, or null if this map contains no mapping for the key. */
    abstract operator fun <T> get(key: Key<T>): T?
}
