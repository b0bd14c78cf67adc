package app.bratevik.store

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Result
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State

/**
 * Every result leaves the state unchanged; the executor only publishes labels.
 */
internal class BrateVikReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State = this
}
