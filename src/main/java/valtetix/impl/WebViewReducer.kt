/*
 * Folds effects into State: Effect.Site replaces only url through copy, leaving title and every
 * other field as they were.
 */
package valtetix.impl

import store2.Reducer
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Effect
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.State

/**
 * Reducer for the special products webview page
 */
class WebViewReducer : Reducer<State, Effect> {

    override fun State.reduce(result: Effect): State =
        when (result) {
            is Effect.Site -> copy(url = result.url)
        }

}
