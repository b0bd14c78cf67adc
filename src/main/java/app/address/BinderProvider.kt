package app.address

import di.Provider

interface BinderProvider {

    /**
     * Exposes the binder through a Provider instead of a direct instance.
     */
    fun provideBinder(): Provider<SearchEditAddressBinder>
}
