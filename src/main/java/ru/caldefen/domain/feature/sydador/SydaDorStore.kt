/*
 * Declares the contract of a store for a cart screen. Screen input arrives as Event values and the
 * screen renders the parcelable State. One-off actions such as navigation, dialogs, popups and
 * errors go out as Effect values. The store's internal updates are described as Change values,
 * most of which carry fields named after State fields. The Store type is parameterized with Event,
 * State and Effect, so those three form its public surface.
 */
package ru.caldefen.domain.feature.sydador

import android.os.Parcelable
import app.model.cart.SydaDorMode
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.caldefen.domain.feature.sydador.model.SydaDorDeletedProduct
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import store2.Store
import tutorial.TutorialStep

interface SydaDorStore : Store<SydaDorStore.Event, SydaDorStore.State, SydaDorStore.Effect> {

    sealed class Change {

        /**
         * Carries the total price as separate integer and fractional strings, which matches the
         * State defaults "0" and "00".
         */
        data class CartUpdated(
            val totalPriceInt: String,
            val totalPriceFractional: String,
            val isCheckoutBtnEnabled: Boolean,
            val content: List<Any>,
            val cartState: State.CartFillState,
            val isTutorialCart: Boolean
        ) : Change()

        data class ChangedProductsInState(val content: List<Any>) : Change()
        /**
         * Both fields are nullable while the matching State fields are not, so whatever applies
         * this change must decide how a null maps onto State.
         */
        data class ChangedLastDeletedProductTimer(
            val isReturnProductFlatEnabled: Boolean?,
            val timerValue: Long?
        ) : Change()

        data class ChangedDeletedProduct(val deletedProduct: SydaDorDeletedProduct?) : Change()
        /**
         * ShowLoading(false) and HideLoading both express hiding the loading indicator.
         */
        data class ShowLoading(val isVisible: Boolean) : Change()
        data class ShowStartMessage(val startText: String) : Change()
        data class ChangedCurrentTutorialOption(val currentTutorialOption: TutorialStep?) : Change()
        object HideLoading : Change()
        object ClearCart : Change()
    }

    /**
     * NoOp is the only pending action declared.
     */
    sealed class PendingAction {
        object NoOp : PendingAction()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        object ShowExitPrompt : Effect()
        object CloseScreen : Effect()
        data class NavigateToScanProductScreen(val state: SydaDorMode) : Effect()
        object ShowHelpScreen : Effect()
        object ShowEmptyCart : Effect()
        data class ShowPopup(val errorMessage: String) : Effect()
        data class ShowAmountProductAction(val productId: Int) : Effect()
        data class ShowWeightProductAction(val productId: Int) : Effect()
        object ShowConfirmDialog : Effect()
        data class ProcessTutorialOption(val selreRoOption: TutorialStep) : Effect()
        object ShowTutorialHint : Effect()
        object NavigateToCart : Effect()
    }

    /**
     * Parcelize generates the Parcelable code. Because content is marked RawValue, its elements
     * are not type-checked at compile time and must be writable to a Parcel at runtime.
     */
    @Parcelize
    data class State(
        val isLoadingVisible: Boolean = false,
        val totalPriceInt: String = "0",
        val totalPriceFractional: String = "00",
        val isCheckoutBtnEnabled: Boolean = false,
        val content: @RawValue List<Any> = emptyList(),
        val cartState: CartFillState = CartFillState.EMPTY,
        val isTutorialCart: Boolean = false,
        val isReturnProductFlatEnabled: Boolean = false,
        val timerValue: Long = 0,
        val startText: String = "",
        val deletedProduct: SydaDorDeletedProduct? = null,
        val currentTutorialOption: TutorialStep? = null
    ) : Parcelable {
        /**
         * A new State starts as EMPTY.
         */
        enum class CartFillState { FILL, EMPTY }
    }

    sealed class Event {
        object OnScreenOpened : Event()
        /**
         * The SydaDorMode payload has the same type as the one in NavigateToScanProductScreen.
         */
        data class OnScanClicked(val cartState: SydaDorMode) : Event()
        object OnBackPressed : Event()
        object OnScanCancelled : Event()
        object OnCheckoutClicked : Event()
        object OnRetryClicked : Event()
        object OnPopupDismissed : Event()
        object OnCloseTutorial : Event()
        object OnTutorialSkipped : Event()
        object OnTutorialStarted : Event()
        data class OnTutorialItemClicked(val option: TutorialStep) : Event()
        data class OnProductClicked(val product: ObveDexUiModel) : Event()
        data class OnProductDeleted(val product: ObveDexUiModel) : Event()
    }

}
