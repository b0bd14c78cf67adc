package app.drataza

import di.Provider

/**
 * Returns a Provider of the binder rather than the binder itself.
 */
interface BinderProvider {
    fun getBinder(): Provider<DrataZaDialogBinder>
}
