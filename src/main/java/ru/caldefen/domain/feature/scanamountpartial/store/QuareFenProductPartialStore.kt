/*
 * Defines the contract of a store for a partial-quantity product screen, typed by Effect, State
 * and Command in that generic order. State is the screen's Parcelable snapshot: product data, mark
 * codes, warning, price-change mode and two flags. StateChange variants describe updates to it.
 * Command variants name navigation, a dialog, closing, a message and error handling. Effect
 * variants are one-off signals such as a snackbar, going back or a refresh.
 */
package ru.caldefen.domain.feature.scanamountpartial.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import app.model.common.PriceChangeType
import app.product.state.MeasureType

interface QuareFenProductPartialStore : Store<QuareFenProductPartialStore.Effect, QuareFenProductPartialStore.State, QuareFenProductPartialStore.Command> {
    sealed class Effect {
        data class ShowSnackBarMessage(val message: String) : Effect()
        object GoBack: Effect()
        object Dismiss: Effect()
        object ShowHint: Effect()
        object Refresh: Effect()
    }

    sealed class Idle {
        object Reset : Idle()
    }

    /**
     * Parcelize generates the Parcelable code. Every property has a default, so State() is an
     * empty product with INCREASE mode, quantity changes allowed and no loader; only pictureUrl
     * can be null.
     */
    @Parcelize
    data class State constructor(
        val article: String = "",
        val id: Int = 0,
        val measure: MeasureType = MeasureType.UNDEFINED,
        val name: String = "",
        val pictureUrl: String? = null,
        val price: Double = 0.0,
        val quantity: Double = 0.0,
        val markCodes: List<String> = listOf(),
        val warningMessage: String = "",
        val quareFenMode: PriceChangeType = PriceChangeType.INCREASE,
        val allowChangeQuantityAction: Boolean = true,
        val isLoading: Boolean = false,
    ) : Parcelable

    /**
     * Each variant carries a new value for one State field, except InfoUpdated, which carries a
     * whole State.
     */
    sealed class StateChange {
        data class Loader(val isVisible: Boolean) : StateChange()
        data class InfoUpdated(val newState: State) : StateChange()
        data class WarningMessageChanged(val warningMessage: String) : StateChange()
        data class QuareFenModeChanged(val amountMode: PriceChangeType) : StateChange()
        data class AllowChangeQuantityChanged(val isAllowed: Boolean) : StateChange()
    }

    sealed class Command {
        data class NavigateToZalmeLiaMatrixScreen(
            val barcode: String,
            val quantity: Double,
            val quareFenMode: PriceChangeType,
        ): Command()
        data class ShowDrataZaDialog(val isRemove: Boolean) : Command()
        object Close: Command()
        data class ShowMessage(val message: String): Command()
        data class ProcessError(val error: Throwable) : Command()
    }
}
