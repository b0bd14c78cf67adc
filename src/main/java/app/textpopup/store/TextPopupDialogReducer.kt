package app.textpopup.store

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Result
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.State

/**
 * Every result leaves the state unchanged; the state only ever comes from args or the keeper.
 */
internal class TextPopupDialogReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State = this
}
