package purchaselist.sharedwithyou.dialog

import di.Provider

/**
 * Gives the dialog its binder through a Provider, not a direct instance.
 */
internal interface BinderSource {
    fun observeBinder(): Provider<PurchaseListSharedWithYouDialogBinder>
}
