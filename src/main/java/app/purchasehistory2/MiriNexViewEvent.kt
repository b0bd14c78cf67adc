/*
 * Events the view reports: a refresh, a dismiss and two cart button clicks carrying product
 * parameters.
 */
package app.purchasehistory2

import app.mirinex.ProductParamsHolder

sealed class MiriNexViewEvent{

    object Refresh: MiriNexViewEvent()

    object Dismiss: MiriNexViewEvent()

    data class OnAddToCartClicked(val params: ProductParamsHolder.ProductParams): MiriNexViewEvent()
    /**
     * Carries the whole holder, while OnAddToCartClicked carries only one of its ProductParams.
     */
    data class OnCleaningCartButtonClicked(val params: ProductParamsHolder): MiriNexViewEvent()
}
