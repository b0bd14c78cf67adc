/*
 * Gets the shared-with-you dialog store by invoking the passed component as a function, which
 * calls its invoke operator; the provider is visible only inside this module.
 */
package purchaselist

import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore
import purchaselist.sharedwithyou.PurchaseListSharedWithYouDialogComponent

internal object PurchaseListSharedWithYouDialogStoreProvider {
    fun provideStore(factory: PurchaseListSharedWithYouDialogComponent): PurchaseListSharedWithYouDialogStore {
        return factory()
    }
}
