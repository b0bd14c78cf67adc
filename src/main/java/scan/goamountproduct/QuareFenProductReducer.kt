/*
 * Folds Msg values into the amount product dialog State, and each variant replaces exactly one
 * field while copying the rest.
 */
package scan.goamountproduct

import store2.Reducer
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg.AmountModeUpdated
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg.FirstMessageUpdated
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg.InfoUpdated
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg.Loader
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.State

class QuareFenProductReducer : Reducer<State, Msg> {

    override fun State.reduce(result: Msg): State {
        // For example, Loader with isVisible false gives isLoading false, and InfoUpdated puts in
        // its product without changing quareFenMode or isFirstMessage.
        return when (result) {
            is Loader -> copy(isLoading = result.isVisible)
            is AmountModeUpdated -> copy(quareFenMode = result.mode)
            is FirstMessageUpdated -> copy(isFirstMessage = result.isFirstMessage)
            is InfoUpdated -> copy(product = result.product)
        }
    }
}
