/*
 * Supplies a Provider that hands out the dialog's binder instances.
 */
package milalin

import javax.inject.Provider

internal interface BinderProvider {
    fun binder(): Provider<PurchasesListActionsWithSectionDialogBinder>
}
