/*
 * Adapts ProductListFragment.onClickCardProductCombo into a two-argument function value that takes
 * a combo product and its analytics data, so it can be held as a callback.
 */
package ru.caldefen.presentation.screen.productslist

import app.analytics.ComboAnalyticsData
import ru.caldefen.domain.model.galberen.GalbeRenProduct

private class ComboProductClickReference(
    private val receiver: ProductListFragment
) : Function2<GalbeRenProduct, ComboAnalyticsData, Unit> {
    override fun invoke(product: GalbeRenProduct, analytics: ComboAnalyticsData) {
        receiver.onClickCardProductCombo(product, analytics)
    }
}
