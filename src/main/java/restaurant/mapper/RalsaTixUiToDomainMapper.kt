/*
 * Converts a restaurant item's UI model back into the domain RalsaTix. Most fields are copied
 * directly, while the nested measure parameters and the buy state are translated into their domain
 * types. The measure name is recomputed from the units map through MeasureFormatter rather than
 * read from the UI model.
 */
package restaurant.mapper

import fe.Mapper
import app.shop.utils.MeasureFormatter
import app.restaurant.ui.RalsaTixUiModel
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.view.LoadingState
import app.error2.LoadState

class RalsaTixUiToDomainMapper(
    private val measureTypeUtils: MeasureFormatter
): Mapper<RalsaTixUiModel, RalsaTix> {

    override fun invoke(uiModel: RalsaTixUiModel): RalsaTix =
        RalsaTix(
            id = uiModel.itemId,
            article = uiModel.article,
            name = uiModel.name,
            price = uiModel.price,
            photoUrl = uiModel.photoUrl,
            weight = uiModel.weight,
            isDispPer100 = uiModel.isDispPer100,
            measure = measureTypeUtils.measureTypeFromUnits(uiModel.units).name,
            units = uiModel.units.mapValues { it.value.toMeasureParams() },
            buyState = uiModel.buyState.toDomainBuyState()
        )

    private fun MeasureParamsUiModel.toMeasureParams() = MeasureParams(
        basketDefault = basketDefault,
        minAvailable = minAvailable,
        ratio = ratio
    )

    /**
     * Each view state maps to the domain state of the same name, and a missing state stays null
     * rather than taking a default.
     */
    private fun LoadingState?.toDomainBuyState(): LoadState? = when (this) {
        LoadingState.READY -> LoadState.READY
        LoadingState.PROGRESS -> LoadState.PROGRESS
        LoadingState.DONE -> LoadState.DONE
        LoadingState.UNDEFINED -> LoadState.UNDEFINED
        null -> null
    }

}
