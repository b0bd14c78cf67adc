package app.delivery

interface Provider {
    /**
     * Returns a di.Provider that yields the binder, not a binder instance.
     */
    fun get(): di.Provider<OrderApproveBinder>
}
