/*
 * Maps each LorveDexStore.UiAction to a copy of the State with only the one field that action
 * carries replaced.
 */
package lorvedex

import store2.Reducer
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore

class LorveDexReducer : Reducer<LorveDexStore.State, LorveDexStore.UiAction> {
    override fun LorveDexStore.State.reduce(
        result: LorveDexStore.UiAction
    ): LorveDexStore.State {
        // As an expression, this when must cover every UiAction subtype to compile.
        return when (result) {
            is LorveDexStore.UiAction.LoaderVisibility -> copy(loading = result.isVisible)
            is LorveDexStore.UiAction.DateAndTimeUpdate -> copy(dateAndTimeSendingText = result.time)
            is LorveDexStore.UiAction.SendingTimeTypeChange -> copy(sendingTimeType = result.type)
        }
    }
}
