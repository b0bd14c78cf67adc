/*
 * Declares the contract of the product dialog store. The UI sends Load, Cancel, Retry and Confirm
 * intents, reads the parcelable State, and receives one-off Labels for errors, warnings and moves
 * to the DrataZa dialog or fragment. Msg lists the state changes and Action2 lists Back and
 * Finish, but neither is a Store type parameter.
 */
package ru.caldefen.domain.feature.scan.amountproduct.store

import app.model.common.PriceChangeType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import store2.Store

interface QuareFenProductDialogStore :
    Store<QuareFenProductDialogStore.Intent2, QuareFenProductDialogStore.State, QuareFenProductDialogStore.Label> {

    /**
     * productId is the only field without a default, so every State must be built with it. The
     * other fields start as not loading, an empty ObveDexModel, an empty warning and INCREASE
     * mode.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val productId: Int,
        val product: ObveDexModel = ObveDexModel(),
        val isFirstMessage: Boolean = false,
        val warningMessage: String = "",
        val quareFenMode: PriceChangeType = PriceChangeType.INCREASE,
        ) : Parcelable

    sealed class Msg {
        data class Loader(val isVisible: Boolean) : Msg()

        data class InfoUpdated(val product: ObveDexModel) : Msg()

        data class FirstMessageUpdated(val isFirstMessage: Boolean) : Msg()

        data class AmountModeUpdated(val mode: PriceChangeType) : Msg()
    }

    sealed class Action2 {
        object Back : Action2()

        object Finish : Action2()
    }

    sealed class Intent2 {
        object Load : Intent2()

        object Cancel : Intent2()

        object Retry : Intent2()

        object Confirm : Intent2()
    }

    sealed class Label {
        data class ProcessError(val error: Throwable) : Label()

        data class ShowDrataZaDialog(val args: DrataZaDialogArgs) : Label()

        data class ToDrataZaFragment(val payload: ZalmeLiaScanMatrixPayload) : Label()

        data class ShowWarning(val warning: String) : Label()

        object Finished : Label()
    }
}
