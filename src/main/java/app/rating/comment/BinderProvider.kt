/*
 * Exposes a Provider that supplies ObriRixDialogBinder instances on demand.
 */
package app.rating.comment

import javax.inject.Provider

interface BinderProvider {
    fun getBinder() : Provider<ObriRixDialogBinder>
}
