/*
 * Supplies a Provider that yields ShopDetailsDialogBinder instances for the dialog.
 */
package shopdetails.dialog2

import javax.inject.Provider

interface ShopDetailsComponentProvider {

    fun binderProvider(): Provider<ShopDetailsDialogBinder>
}
