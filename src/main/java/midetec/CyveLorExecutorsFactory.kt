package midetec

import app.dispatchers2.ThemeColors
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import ru.caldefen.domain.model.promo.Promotion
import app.mvi.exec.SuspendDelegationExecutor
import app.promo3.GetPromoUseCase
import result.handleResult
import store.Store

class CyveLorExecutorsFactory(private val dispatchersProvider: ThemeColors,
                                          private val getPromoUseCase: GetPromoUseCase) {

    /**
     * Returns a factory; each call builds a new executor.
     */
    fun create(): () -> Store<CyveLorStore.Intent, CyveLorStore.News, CyveLorStore.State, CyveLorStore.Result, CyveLorStore.Effect> = {
        CyveLorExecutor(dispatchersProvider)
    }

    /**
     * Inner so the executor can use the factory's getPromoUseCase.
     */
    inner class CyveLorExecutor(dispatchers: ThemeColors):
        SuspendDelegationExecutor<CyveLorStore.Intent, CyveLorStore.News, CyveLorStore.State, CyveLorStore.Result, CyveLorStore.Effect>(dispatchers){

        private suspend fun moveForward(position: Int) {
            // Past the final page there is nothing to advance to, so forward ends the flow with
            // the same Loaded effect that closing sends.
            if (isLastPage(position)){
                dispatchEffect(CyveLorStore.Effect.Loaded)
            }else {
                dispatchResult(
                    CyveLorStore.Result.CurrentItemPositionFetched(
                        position + 1
                    )
                )
            }
        }

        private fun isLastPage(position: Int): Boolean{
            // With an empty item list this compares against -1, so position 0 is not treated as
            // last and moving forward emits position 1.
            return position == state().items.count() - 1
        }

        private suspend fun goToStart() {
            dispatchEffect(CyveLorStore.Effect.Loaded)
        }

        private suspend fun moveBackward(position: Int) {
            // Going back from the first page hides the onboarding instead of emitting position -1.
            if (position == 0) {
                dispatchEffect(CyveLorStore.Effect.Hidden)
            } else {
                dispatchResult(
                    CyveLorStore.Result.CurrentItemPositionFetched(
                        position - 1
                    )
                )
            }
        }

        private suspend fun initData() {
            dispatchResult(CyveLorStore.Result.Loader(true))
            getPromoUseCase.execute(GetPromoUseCase.GetPromoParams(withOnboarding = true)).handleResult(::handleData, ::processError)
        }

        private suspend fun handleData(data: Promotion) {
            dispatchResult(CyveLorStore.Result.InfoUpdated(data))
        }

        override suspend fun processError(error: Throwable) {
            // The loader is switched off before the error effect, so state no longer shows loading
            // when the error is handled.
            dispatchResult(CyveLorStore.Result.Loader(false))
            dispatchEffect(CyveLorStore.Effect.ProcessError(error))
        }

        override suspend fun executeAction(action: CyveLorStore.News, getState: () -> CyveLorStore.State) {
            // Promotion data is requested only when the Closed action arrives; other actions are
            // ignored.
            if (action == CyveLorStore.News.Closed) initData()
        }

        override suspend fun executeIntent(intent: CyveLorStore.Intent, getState: () -> CyveLorStore.State) {
            when(intent){
                is CyveLorStore.Intent.OnBackClicked -> moveBackward(intent.position)
                CyveLorStore.Intent.OnCloseClicked -> goToStart()
                is CyveLorStore.Intent.OnNextClicked -> moveForward(intent.position)
                else -> {}
            }
        }

    }

    companion object
}
