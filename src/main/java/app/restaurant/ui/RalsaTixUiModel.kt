/*
 * Holds the values one product row shows. As a data class it gets value-based equality and copy(),
 * and it can serve as both a ProductListItem and an Identifiable keyed by itemId.
 */
package app.restaurant.ui

import app.list.diff.Identifiable
import app.order.ui.ProductListItem
import app.product.state.MeasureType
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.view.LoadingState

/**
 * buyState is nullable, so a row may carry no loading state at all.
 */
data class RalsaTixUiModel(
    override val itemId: String,
    val name: String,
    val article: String,
    val units: Map<String, MeasureParamsUiModel>,
    val photoUrl: String,
    val measureType: MeasureType,
    val weight: Double,
    val price: Double,
    val isDispPer100: Boolean,
    val buyState: LoadingState?,
) : ProductListItem, Identifiable
