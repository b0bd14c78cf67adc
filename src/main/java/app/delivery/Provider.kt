package app.delivery

interface Provider {
    /**
     * Returns a javax.inject.Provider that yields the binder, not a binder instance.
     */
    fun get(): javax.inject.Provider<OrderApproveBinder>
}
