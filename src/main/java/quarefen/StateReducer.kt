/*
 * Applies each StateChange to the store state. Four of the changes copy the state with a single
 * field replaced, while InfoUpdated swaps in a whole new state.
 */
package quarefen

import store2.Reducer
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore

class StateReducer : Reducer<
        QuareFenProductPartialStore.State,
        QuareFenProductPartialStore.StateChange
        > {

    override fun QuareFenProductPartialStore.State.reduce(
        result: QuareFenProductPartialStore.StateChange
    ): QuareFenProductPartialStore.State =
        when (result) {
            is QuareFenProductPartialStore.StateChange.Loader ->
                copy(isLoading = result.isVisible)

            is QuareFenProductPartialStore.StateChange.InfoUpdated ->
                result.newState

            is QuareFenProductPartialStore.StateChange.AllowChangeQuantityChanged ->
                copy(allowChangeQuantityAction = result.isAllowed)

            is QuareFenProductPartialStore.StateChange.QuareFenModeChanged ->
                copy(quareFenMode = result.amountMode)

            is QuareFenProductPartialStore.StateChange.WarningMessageChanged ->
                copy(warningMessage = result.warningMessage)
        }
}
