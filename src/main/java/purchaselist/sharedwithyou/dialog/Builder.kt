/*
 * Dialog setup contract: pass the dialog arguments to withArgs, then call build to get the
 * PurchaseListModule.
 */
package purchaselist.sharedwithyou.dialog

import purchaselist.PurchaseListModule
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs

interface Builder {
    fun withArgs(args: PurchaseListSharedWithYouDialogArgs): Builder

    fun build(): PurchaseListModule
}
