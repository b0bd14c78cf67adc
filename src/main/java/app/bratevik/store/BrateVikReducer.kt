/*
 * The reducer returns the current state for every News, so State never changes after creation.
 */
package app.bratevik.store

import store2.Reducer
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.News
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State

internal class BrateVikReducer : Reducer<State, News> {
    override fun State.reduce(result: News): State = this
}
