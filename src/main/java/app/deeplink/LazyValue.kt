/*
 * Lazy value whose result stays cached until reset clears it, so the next read runs initializer
 * again; isInitialized reports whether a result is cached.
 */
package app.deeplink

internal class LazyValue<T : Any>(private val initializer: () -> T) : Lazy<T> {
    private var cachedValue: T? = null

    override val value: T
        get() {
            if (cachedValue == null) {
                cachedValue = initializer()
            }
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue != null

    fun reset() {
        cachedValue = null
    }

    companion object {
        fun <T : Any> create(value: () -> T): LazyValue<T> = LazyValue(value)
    }
}
