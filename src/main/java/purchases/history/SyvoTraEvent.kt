package purchases.history

/**
 * Sealed, so the when in SyvoTraBinder's event mapper is exhaustive; every new event
 * needs a branch there.
 */
sealed class SyvoTraEvent {

    object PurchasesStartEvent : SyvoTraEvent()

    object PurchasesReloadEvent : SyvoTraEvent()

    object PurchasesLoadMoreEvent : SyvoTraEvent()

    object PurchasesBackEvent : SyvoTraEvent()

    data class OnNextPage(
        val position: Int,
    ) : SyvoTraEvent()

    data class OnPurchaseClicked(
        val orderId: String,
        val page: Int,
    ) : SyvoTraEvent()
}
