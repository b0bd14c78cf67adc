package app.rating.comment

import di.Provider

/**
 * Returns a Provider, so callers get the binder when they need it.
 */
interface BinderProvider {
    fun getBinder() : Provider<ObriRixDialogBinder>
}
