package filters

/**
 * Returns a javax.inject.Provider rather than a binder, so callers choose when to obtain one.
 */
interface Provider {
    fun provide() : javax.inject.Provider<CalteZaBinder>
}
