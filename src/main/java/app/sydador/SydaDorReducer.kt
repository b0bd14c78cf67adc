package app.sydador

import cartstate.ScanGoCartStateFactory
import store2.Reducer
import ru.caldefen.domain.feature.sydador.SydaDorStore.Change
import ru.caldefen.domain.feature.sydador.SydaDorStore.State
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

/**
 * Pure reducer for the scan-and-go cart; stateFactory is used only by the branches that rebuild
 * state.
 */
class SydaDorReducer(
    private val stateFactory: ScanGoCartStateFactory,
) : Reducer<State, Change> {

    /**
     * Every Change is handled here; each branch except ClearCart copies the
     * current state and replaces only the fields that Change carries.
     */
    override fun State.reduce(result: Change): State {
        return when (result) {
            is Change.ChangedProductsInState -> copy(content = result.content)
            is Change.CartUpdated -> copy(
                totalPriceInt = result.totalPriceInt,
                totalPriceFractional = result.totalPriceFractional,
                isCheckoutBtnEnabled = result.isCheckoutBtnEnabled,
                content = result.content,
                cartState = result.cartState,
                isTutorialCart = result.isTutorialCart
            )
            // Clearing rebuilds state through the factory from an empty cart model, carrying over
            // only startText; other fields come from the factory, not from this state.
            Change.ClearCart -> stateFactory.updateCart(
                cart = SydaDorModel(),
                startText = startText,
            )
            is Change.ShowLoading -> copy(isLoadingVisible = result.isVisible)
            // Hiding the loader copies this state and clears only the loading flag, like
            // ShowLoading.
            Change.HideLoading -> copy(isLoadingVisible = false)
            is Change.ShowStartMessage -> copy(startText = result.startText)
            is Change.ChangedCurrentTutorialOption -> copy(
                currentTutorialOption = result.currentTutorialOption
            )
            // Missing values keep the current state's values
            is Change.ChangedLastDeletedProductTimer -> copy(
                isReturnProductFlatEnabled = result.isReturnProductFlatEnabled ?: this.isReturnProductFlatEnabled,
                timerValue = result.timerValue ?: this.timerValue,
            )
            is Change.ChangedDeletedProduct -> copy(deletedProduct = result.deletedProduct)
        }
    }

}
