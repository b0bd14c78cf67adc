package filters

/**
 * Returns a di.Provider rather than a binder, so callers choose when to obtain one.
 */
interface Provider {
    fun provide() : di.Provider<CalteZaBinder>
}
