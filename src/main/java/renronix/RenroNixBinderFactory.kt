package renronix

import di.Provider

interface RenroNixBinderFactory {

    /**
     * Hands out a Provider, not one binder instance.
     */
    val provider: Provider<RenroNixDialogBinder>
}
