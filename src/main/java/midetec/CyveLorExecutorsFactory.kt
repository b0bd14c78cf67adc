/*
 * Runs page navigation for the CyveLor store and loads its promotion data through GetPromoUseCase.
 * The factory returns a function that builds a new inner executor on each call. Back and next
 * intents dispatch CurrentItemPositionFetched with the position moved by one, or publish a label
 * when there is no page in that direction. Loading dispatches Loader(true), then either
 * InfoUpdated or, on failure, Loader(false) and ProcessError.
 */
package midetec

import app.dispatchers2.AppDispatchers
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import ru.caldefen.domain.model.promo.Promotion
import app.mvi.exec.SuspendDelegationExecutor
import app.promo3.GetPromoUseCase
import app.result.Result as UseCaseResult
import store2.StoreExecutor

class CyveLorExecutorsFactory(private val dispatchersProvider: AppDispatchers,
                                          private val getPromoUseCase: GetPromoUseCase) {

    /**
     * The executor is built inside the lambda, so every store that calls it gets a separate
     * instance rather than a shared one.
     */
    fun create(): () -> StoreExecutor<CyveLorStore.Action, CyveLorStore.Effect, CyveLorStore.State, CyveLorStore.Result, CyveLorStore.Failure> = {
        CyveLorExecutor(dispatchersProvider)
    }

    inner class CyveLorExecutor(dispatchers: AppDispatchers):
        SuspendDelegationExecutor<CyveLorStore.Action, CyveLorStore.Effect, CyveLorStore.State, CyveLorStore.Result, CyveLorStore.Failure>(dispatchers){

        private suspend fun moveForward(position: Int) {
            // Past the final page there is nothing to advance to, so forward ends the flow with
            // the same Dismiss label that closing sends.
            if (isLastPage(position)){
                publish(CyveLorStore.Failure.Dismiss)
            }else {
                dispatch(
                    CyveLorStore.Result.CurrentItemPositionFetched(
                        position + 1
                    )
                )
            }
        }

        private fun isLastPage(position: Int): Boolean{
            // The last page is the item count minus one. With 3 items only position 2 matches.
            // With no items the bound is -1, so no non-negative position matches.
            return position == stateProvider().items.count() - 1
        }

        private suspend fun goToStart() {
            publish(CyveLorStore.Failure.Dismiss)
        }

        private suspend fun moveBackward(position: Int) {
            // Going back from position 0 publishes Reset instead of dispatching -1, so this path
            // never sends a negative position.
            if (position == 0) {
                publish(CyveLorStore.Failure.Reset)
            } else {
                dispatch(
                    CyveLorStore.Result.CurrentItemPositionFetched(
                        position - 1
                    )
                )
            }
        }

        private suspend fun initData() {
            dispatch(CyveLorStore.Result.Loader(true))
            // Loader(true) is dispatched before the suspending call so loading shows while it
            // runs. A failure goes through onError, which switches the loader off.
            when (val result = getPromoUseCase(GetPromoUseCase.Params(withOnboarding = true))) {
                is UseCaseResult.Success -> handleData(result.result)
                is UseCaseResult.Failure -> onError(result.error)
            }
        }

        private suspend fun handleData(data: Promotion) {
            dispatch(CyveLorStore.Result.InfoUpdated(data))
        }

        override suspend fun onError(error: Throwable) {
            // The loader is switched off before the error label, so state no longer shows loading
            // when the error is handled.
            dispatch(CyveLorStore.Result.Loader(false))
            publish(CyveLorStore.Failure.ProcessError(error))
        }

        override suspend fun handleAction(action: CyveLorStore.Effect, getState: () -> CyveLorStore.State) {
            // Promotion data is requested only when the start action arrives; other actions are
            // ignored.
            if (action == CyveLorStore.Effect.NoEffect) initData()
        }

        override suspend fun handleIntent(intent: CyveLorStore.Action, getState: () -> CyveLorStore.State) {
            // The back and next intents carry the position from the caller and not from state, so
            // each move is one step from the position that the intent reports.
            when(intent){
                is CyveLorStore.Action.OnBackClicked -> moveBackward(intent.position)
                CyveLorStore.Action.Start -> goToStart()
                is CyveLorStore.Action.OnNextClicked -> moveForward(intent.position)
            }
        }

    }

    companion object
}
