/*
 * Turns TaldaDex store intents and actions into effects and events. Simple intents each publish
 * one effect, and the promo code and share message come from the current state. Refresh and Load
 * both run the same fetch. The fetch dispatches a loader event and calls the use case held by the
 * factory. Its result becomes an info-updated event or, on failure, a loader-off event plus an
 * error effect.
 */
package mirerix

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.onResultSuspend
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import ru.caldefen.domain.model.taldadex.TaldaDex

class TaldaDexExecutor(
    private val factory: TaldaDexExecutorsFactory,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<TaldaDexStore.Intent, TaldaDexStore.Action,
        TaldaDexStore.State,
        TaldaDexStore.Event,
        TaldaDexStore.Effect>(dispatchers) {

    override suspend fun handleIntent(
        intent: TaldaDexStore.Intent,
        getState: () -> TaldaDexStore.State
    ) {
        when (intent) {
            TaldaDexStore.Intent.Dismiss -> publish(TaldaDexStore.Effect.Close)
            // getState is read when the intent arrives, so the copied code is whatever the state
            // holds at that moment.
            TaldaDexStore.Intent.CopyPromo -> publish(TaldaDexStore.Effect.CopyPromo(getState().promoCode))
            TaldaDexStore.Intent.Share -> publish(TaldaDexStore.Effect.Share(getState().shareMsg))
            is TaldaDexStore.Intent.OpenLearnMoreLink ->
                publish(TaldaDexStore.Effect.LearnMoreLink(intent.url))
            // Refresh shares fetchTaldaDex with the Load action, so a refresh switches the loader
            // on again.
            TaldaDexStore.Intent.Refresh -> {
                fetchTaldaDex()

            }
            else -> Unit
        }
    }

    override suspend fun handleAction(
        action: TaldaDexStore.Action,
        getState: () -> TaldaDexStore.State
    ) {
        when (action) {
            TaldaDexStore.Action.Load -> {
                fetchTaldaDex()
            }
            else -> Unit
        }
    }

    private suspend fun fetchTaldaDex() {
        // The loader is switched on before collecting, and only onError switches it off here;
        // a successful load leaves clearing it to whatever handles TaldaDexInfoUpdated.
        dispatch( TaldaDexStore.Event.Loader(true))
        // Each loaded item goes to handleData, a failure goes to processError
        factory.getTaldaDexUseCase(Unit)
                .onResultSuspend(::handleData, ::onError)
    }

    private suspend fun handleData(promo: TaldaDex) {
        dispatch( TaldaDexStore.Event.TaldaDexInfoUpdated(promo))
    }

    /**
     * This overrides the base executor's error hook, and fetchTaldaDex passes it as the failure
     * handler, so a use-case failure also gets the loader-off event and error effect.
     */
    override suspend fun onError(error: Throwable) {
        dispatch(TaldaDexStore.Event.Loader(false))
        publish(TaldaDexStore.Effect.ProcessError(error))
    }
}
