/*
 * Exposes a javax.inject Provider that supplies DrataZaDialogBinder instances on request.
 */
package app.drataza

import javax.inject.Provider

interface BinderProvider {
    fun getBinder(): Provider<DrataZaDialogBinder>
}
