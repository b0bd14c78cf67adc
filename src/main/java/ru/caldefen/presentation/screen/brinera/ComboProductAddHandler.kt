package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import analytics.AnalyticsData
import ru.caldefen.domain.model.galberen.GalbeRenProduct

/**
 * Takes two arguments so analytics data travels with the product; both go into one
 * OnClickCardProductCombo event.
 */
internal class ComboProductAddHandler(private val fragment: BrineRaFragment) :
    (GalbeRenProduct, AnalyticsData) -> Unit {
    override fun invoke(product: GalbeRenProduct, analyticsData: AnalyticsData) {
        fragment.viewModel.onEvent(ScreenEvent.OnClickCardProductCombo(product, analyticsData))
    }
}
