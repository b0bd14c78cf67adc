/*
 * Turns a SydaDorStore state into a SydaDorUiModel, copying most fields unchanged and translating
 * the store's cart fill enum into the UI model's own cart state enum.
 */
package sydador.mapping

import app.zalmelia.action.SydaDorUiModel
import fe.Mapper
import ru.caldefen.domain.feature.sydador.SydaDorStore

class SydaDorMapper : Mapper<SydaDorStore.State, SydaDorUiModel> {

    /**
     * The when is used as an expression, so it must cover every CartFillState; adding a constant
     * breaks compilation until it is mapped here.
     */
    private fun mapStatus(cartState: SydaDorStore.State.CartFillState) = when (cartState) {
        SydaDorStore.State.CartFillState.EMPTY -> SydaDorUiModel.CartState.EMPTY
        SydaDorStore.State.CartFillState.FILL -> SydaDorUiModel.CartState.FILL
    }

    override fun invoke(state: SydaDorStore.State) = SydaDorUiModel(
        isLoading = state.isLoadingVisible,
        totalPriceInt = state.totalPriceInt,
        totalPriceFractional = state.totalPriceFractional,
        isCheckoutBtnEnabled = state.isCheckoutBtnEnabled,
        content = state.content,
        cartState = mapStatus(state.cartState),
        isTutorialCart =  state.isTutorialCart,
        isReturnProductFlatEnabled = state.isReturnProductFlatEnabled,
        timerValue = state.timerValue,
        startText = state.startText
    )
}
