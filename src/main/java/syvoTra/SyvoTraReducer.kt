package syvoTra

import store2.Reducer
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore

/**
 * Pure state transitions for the purchases history; each Change sets only the fields it names.
 */
class SyvoTraReducer : Reducer<SyvoTraStore.State, SyvoTraStore.Change> {
    override fun SyvoTraStore.State.reduce(
        result: SyvoTraStore.Change
    ) = when (result) {
        is SyvoTraStore.Change.ProcessPurchases -> copy(
            currentPage = result.page,
            // Get all purchases + new page purchases (if first page - only new)
            purchases = when (result.page) {
                // Page 1 replaces the list, so a refresh drops old items; later pages append, e.g.
                // 20 kept plus 20 new gives 40.
                1 -> result.purchases.purchases
                else -> purchases + result.purchases.purchases
            },
            paging = result.purchases.paging,   // Get current paging status
            // Take the future purchases from the first page only, keep them on later pages
            purchaseFuture = when (result.page) {
                // Later pages keep the page 1 value, so paging never overwrites it.
                1 -> result.purchases.future
                else -> purchaseFuture
            },
            isPurchasesLoading = result.isLoading,
            isPurchasesError = result.isError,
            isNeedScrollToTop = result.isNeedScrollToTop
        )
        is SyvoTraStore.Change.OnTopPosition -> copy(isNeedScrollToTop = !result.isOnTopPosition)
        is SyvoTraStore.Change.PurchasesIsLoading -> copy(isPurchasesLoading = result.isLoading)
        is SyvoTraStore.Change.PurchasesIsError -> copy(isPurchasesError = result.isError)
        is SyvoTraStore.Change.IsShowOnlyChanged -> copy(catalogIsShowOnly = result.isShowOnly)
    }

    private companion object
}
