package app.purchasehistory2

import app.mirinex.ProductParamsHolder

/**
 * UI events; the binder maps each one to exactly one store action.
 */
sealed class Intent2{

    object Refresh: Intent2()

    object Dismiss: Intent2()

    data class OnAddToCartClicked(val params: ProductParamsHolder.ProductParams): Intent2()
    data class OnCleaningCartButtonClicked(val params: ProductParamsHolder): Intent2()
}
