/*
 * Supplies the binder for the shared-with-you dialog through a Provider.
 */
package purchaselist.sharedwithyou.dialog

import javax.inject.Provider

internal interface BinderSource {
    fun observeBinder(): Provider<PurchaseListSharedWithYouDialogBinder>
}
