/*
 * Turns each MiriNexStore change into the next State. The two "Process" changes build a fresh
 * State from a purchase mode and discard the previous one. A cart update recomputes the inBasket
 * flag of every product against the cart, and which basket it touches depends on the purchaseType.
 * Reset clears those flags on future purchases only, and Loader toggles only the loading flag.
 */
package app.mirinex

import store2.Reducer
import purchase.PurchaseMode
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Change
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture
import ru.caldefen.domain.model.order.PurchaseProduct

internal class MiriNexReducer :
    Reducer<MiriNexStore.State, Change> {

    /**
     * Every branch returns a new State. The two Process branches do not start from the receiver,
     * so earlier cart marks, loading and partner code are lost when they run.
     */
    override fun MiriNexStore.State.reduce(result: Change): MiriNexStore.State =
        when (result) {
            is Change.CartInfoUpdated -> onCartLoaded(this, result)
            is Change.ProcessFuturePurchases -> createStateForPurchase(result.flow, result.purchases)
            is Change.ProcessPurchase -> stateFromOrder(result.flow, result.orderId, result.purchase, result.paging)
            is Change.Reset -> clearProductSelection()
            is Change.Loader -> copy(isLoading = result.isVisible)
        }

    private fun onCartLoaded(
        state: MiriNexStore.State,
        change: Change.CartInfoUpdated
    ): MiriNexStore.State {
        val cart = change.cart
        // SHOW_ONLY is stored as DEFAULT by toState, so in that mode cart updates mark
        // purchase.basket; only COMPILATION marks futurePurchases.basket.
        return if (
            state.purchaseType == MiriNexStore.State.PurchaseType.DEFAULT
        ) {
            state.updatePurchaseProducts(state.purchase.basket, cart)
        } else {
            state.updateFuturePurchase(state.futurePurchases.basket, cart)
        }
    }

    /**
     * Fields not passed here (id, purchase, paging, isLoading, cartPartnerCode) take the State
     * constructor's defaults.
     */
    private fun createStateForPurchase(
        purchaseMode: PurchaseMode,
        futurePurchase: PurchaseFuture
    ): MiriNexStore.State = MiriNexStore.State(
        futurePurchases = futurePurchase,
        buyIsAvailable = purchaseMode.isDefaultPurchase,
        addressIsVisible = purchaseMode.isEditable(),
        purchaseType = purchaseMode.toState()
    )

    /**
     * futurePurchases is left at its default, so a later cart update in COMPILATION mode would
     * mark that default basket.
     */
    private fun stateFromOrder(
        purchaseMode: PurchaseMode,
        orderId: String,
        purchase: Purchase,
        paging: Paging
    ): MiriNexStore.State = MiriNexStore.State(
        id = orderId,
        addressIsVisible = purchaseMode.isEditable(),
        purchase = purchase,
        buyIsAvailable = purchaseMode.isDefaultPurchase,
        paging = paging,
        purchaseType = purchaseMode.toState()
    )

    /**
     * The cart's partnerCode is stored next to the marks, so a later Reset can clear both
     * together.
     */
    private fun MiriNexStore.State.updateFuturePurchase(
        products: List<PurchaseProduct>,
        cart: Cart
    ) = copy(
        futurePurchases = futurePurchases.copy(
            basket = products.markProductsInCart(cart)
        ),
        cartPartnerCode = cart.partnerCode
    )

    /**
     * Only futurePurchases.basket is unmarked; purchase.basket keeps whatever flags the last cart
     * update set.
     */
    private fun MiriNexStore.State.clearProductSelection(
    ) = copy(
        futurePurchases = futurePurchases.copy(
            basket = futurePurchases.basket.map { product ->
                product.copy(inBasket = false)
            }
        ),
        cartPartnerCode = null
    )

    private fun MiriNexStore.State.updatePurchaseProducts(
        products: List<PurchaseProduct>,
        cart: Cart
    ) = copy(
        purchase = purchase.copy(
            basket = products.markProductsInCart(cart)
        ),
        cartPartnerCode = cart.partnerCode
    )

    /**
     * Each product's flag is recomputed, not just set to true, so an item removed from the cart
     * turns back to false.
     */
    private fun List<PurchaseProduct>.markProductsInCart(cart: Cart) =
        map { product ->
            product.copy(inBasket = cart.containsProduct(product.article))
        }

    /**
     * A null cart basket makes find yield null, giving false. Matching uses the article alone, so
     * one cart line marks every basket product that shares that article.
     */
    private fun Cart.containsProduct(article: String) = this
        .basket
        ?.find { cartProduct -> cartProduct.article == article } != null

    /**
     * Only SHOW_ONLY hides the address; both other modes allow editing.
     */
    private fun PurchaseMode.isEditable(): Boolean = when (this) {
        PurchaseMode.COMPILATION -> true
        PurchaseMode.DEFAULT -> true
        PurchaseMode.SHOW_ONLY -> false
    }

    private fun PurchaseMode.toState(): MiriNexStore.State.PurchaseType = when (this) {
        PurchaseMode.COMPILATION -> MiriNexStore.State.PurchaseType.COMPILATION
        PurchaseMode.DEFAULT -> MiriNexStore.State.PurchaseType.DEFAULT
        PurchaseMode.SHOW_ONLY -> MiriNexStore.State.PurchaseType.DEFAULT
    }

}
