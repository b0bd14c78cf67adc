/*
 * Builds the executor for the ValteTix store. createExecutor returns a function that makes a new
 * WebViewExecutor each time it is called. That executor answers Intent2.Initial by publishing
 * Label.Idle, and answers News.Ready by dispatching an Effect.Site that carries the current state
 * url.
 */
package valtetix.impl

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Effect
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Intent2
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Label
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.News
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.State

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory rather than an instance, so each invocation yields a separate executor;
     * the executors share only dispatchersProvider.
     */
    fun createExecutor(): () -> StoreExecutor<Intent2, News, State, Effect, Label> = {
        WebViewExecutor(dispatchersProvider)
    }

    private class WebViewExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<Intent2, News, State, Effect, Label>(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: Intent2,
            getState: () -> State
        ) {
            // Only Initial has a branch; any other Intent2 returns without publishing anything.
            if (intent == Intent2.Initial)
                publish(Label.Idle)
        }

        override suspend fun handleAction(
            action: News,
            getState: () -> State
        ) {
            when (action) {
                // The url is read through getState at handling time, so a state whose url is "u"
                // yields Effect.Site(url = "u").
                News.Ready ->
                    dispatch(
                        Effect.Site(
                            url = getState().url
                        )
                    )
            }
        }

    }

}
