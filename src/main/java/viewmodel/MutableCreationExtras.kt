package viewmodel

/** Mutable implementation of [CreationExtras] */
class MutableCreationExtras constructor(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        // Entries are copied, so later sets here leave initialExtras unchanged. The values
        // themselves are shared.
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override fun <T> get(key: Key<T>): T? {
        // The cast holds only while entries are written through set, which ties each value's type
        // to its Key.
        @Suppress("UNCHECKED_CAST")
        return extrasMap[key] as T?
    }

    /**
     * Sets a new value for the [key], possibly overriding an existing one.
     *
     * @param key key with which the specified value is to be associated.
     * @param t value to be set mapped to the specified key.
     */
    operator fun <T> set(key: Key<T>, t: T?) {
        extrasMap[key] = t
    }
}
