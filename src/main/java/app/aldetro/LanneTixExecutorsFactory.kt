package app.aldetro

import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import prize.PrizeRaffleResultUseCase
import app.prize.LanneTixUseCase
import raffle.LanneTix
import raffle.LanneTixResult
import result.fold
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Action
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Intent
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.LoadedContent
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.PostEffect
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.State
import store.Executor

/**
 * Фабрика исполнителей намерений и действий для хранилища розыгрыша приза.
 *
 * @param dispatchersProvider Поставщик экземпляров диспетчеров.
 * @param getLanneTixDataUseCase Вариант использования для получения информации о розыгрыше.
 * @param getLanneTixResultUseCase Вариант использования для получения результатов розыгрыша.
 */
class LanneTixExecutorsFactory(
    dispatchersProvider: DispatchersProvider,
    private val getLanneTixDataUseCase: LanneTixUseCase,
    private val getLanneTixResultUseCase: PrizeRaffleResultUseCase,
) {
    /**
     * Stored once so every executor made by this factory shares the same dispatchers provider.
     */
    private val dispatchers = dispatchersProvider

    /**
     * Returns a producer, not an executor: each call of the lambda builds a fresh
     * LanneTixExecutor bound to this factory.
     */
    fun createExecutor(): () -> Executor<Intent, Action, State, LoadedContent, PostEffect> = {
        LanneTixExecutor(this, dispatchers)
    }

    private class LanneTixExecutor(
        val factory: LanneTixExecutorsFactory,
        dispatchers: DispatchersProvider,
    ) : SuspendDelegationExecutor<Intent, Action, State, LoadedContent, PostEffect>(
        dispatchers = dispatchers
    ) {

        override suspend fun handleIntent(
            intent: Intent,
            getState: () -> State
        ) {
            // Close and Load are checked separately; any other intent is ignored without effect.
            if (intent == Intent.Close) sendEffect(PostEffect.Dismiss)
            if (intent == Intent.Load) fetchRaffleResult()
        }

        override suspend fun handleAction(
            action: Action,
            getState: () -> State
        ) {
            // Only Init triggers loading of the raffle description; other actions are ignored.
            if (action == Action.Init) initData()
        }

        private suspend fun fetchRaffleResult() {
            // The loader is shown before the request and is hidden again only on success or in
            // processError.
            updateContent(LoadedContent.Loader(true))
            val result = factory.getLanneTixResultUseCase.execute(Unit)
            result.fold(
                onSuccess = {
                    processRaffleResult(it)
                },
                onFailure = { processError(it) }
            )
        }

        private suspend fun initData() {
            updateContent(LoadedContent.Loader(true))
            val result = factory.getLanneTixDataUseCase.execute(Unit)
            result.fold(
                onSuccess = {
                    processRaffleItems(it)
                },
                onFailure = { processError(it) }
            )
        }

        /**
         * The loader is not reset here; replacing the content with RaffleItems is what ends the
         * loading state.
         */
        private suspend fun processRaffleItems(raffleData: LanneTix) {
            updateContent(
                LoadedContent.RaffleItems(
                    raffleData.title,
                    raffleData.description,
                    raffleData.items
                )
            )
        }

        /**
         * The loader is hidden before PrizeWon is sent, so the effect reaches a screen that is no
         * longer loading.
         */
        private suspend fun processRaffleResult(result: LanneTixResult) {
            updateContent(LoadedContent.Loader(false))
            sendEffect(PostEffect.PrizeWon(result.winnerItemIndex, result.promoCode))
        }

        /**
         * Shared by both loading paths: hides the loader and passes the error on as an effect.
         */
        override suspend fun processError(error: Throwable) {
            updateContent(LoadedContent.Loader(false))
            sendEffect(PostEffect.ProcessError(error))
        }
    }
}
