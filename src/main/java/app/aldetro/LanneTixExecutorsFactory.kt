/*
 * Builds store executors for a raffle screen that turn intents and navigation actions into content
 * updates and one-off effects. The factory holds both use cases and the dispatchers, and each
 * executor reaches the use cases through its factory reference. A Back action loads the raffle
 * description and dispatches its title, description and items. A Load intent fetches the draw
 * result, hides the loader and publishes the winning index with a promo code. Both paths show the
 * loader before calling a use case, and a failure on either path hides it and publishes the error.
 */
package app.aldetro

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.prize.LanneTixStatusUseCase
import app.prize.LanneTixUseCase
import raffle.LanneTix
import raffle.LanneTixResult
import app.result.fold
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Navigation
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Intent
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Content
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.Effect
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore.State
import store2.StoreExecutor

/**
 * Фабрика исполнителей намерений и действий для хранилища розыгрыша приза.
 *
 * @param dispatchersProvider Поставщик экземпляров диспетчеров.
 * @param getLanneTixDataUseCase Вариант использования для получения информации о розыгрыше.
 * @param getLanneTixResultUseCase Вариант использования для получения результатов розыгрыша.
 */
class LanneTixExecutorsFactory(
    dispatchersProvider: AppDispatchers,
    private val getLanneTixDataUseCase: LanneTixUseCase,
    private val getLanneTixResultUseCase: LanneTixStatusUseCase,
) {
    /**
     * The constructor parameter is not a property, so it is kept here for the createExecutor
     * lambda, which runs after construction.
     */
    private val dispatchers = dispatchersProvider

    /**
     * Returns a producer, not an executor: each call of the lambda builds a fresh
     * LanneTixExecutor bound to this factory.
     */
    fun createExecutor(): () -> StoreExecutor<Intent, Navigation, State, Content, Effect> = {
        LanneTixExecutor(this, dispatchers)
    }

    /**
     * Nested rather than inner, so the factory is passed in explicitly; being nested lets it read
     * the factory's private use cases.
     */
    private class LanneTixExecutor(
        val factory: LanneTixExecutorsFactory,
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<Intent, Navigation, State, Content, Effect>(
        dispatchersProvider = dispatchers
    ) {

        override suspend fun handleIntent(
            intent: Intent,
            getState: () -> State
        ) {
            // The two checks are independent, so any other intent is ignored.
            if (intent == Intent.Close) publish(Effect.Dismiss)
            if (intent == Intent.Load) fetchRaffleResult()
        }

        override suspend fun handleAction(
            action: Navigation,
            getState: () -> State
        ) {
            // Only Back, the bootstrap action, triggers loading of the raffle description; other actions are ignored.
            if (action == Navigation.Back) initData()
        }

        private suspend fun fetchRaffleResult() {
            dispatch(Content.Loader(true))
            // The use case takes Unit, and its result is folded into exactly one of the two
            // branches below.
            val result = factory.getLanneTixResultUseCase(Unit)
            result.fold(
                onSuccess = {
                    processRaffleResult(it)
                },
                onFailure = { processError(it) }
            )
        }

        private suspend fun initData() {
            dispatch(Content.Loader(true))
            val result = factory.getLanneTixDataUseCase(Unit)
            result.fold(
                onSuccess = {
                    processRaffleItems(it)
                },
                onFailure = { processError(it) }
            )
        }

        /**
         * Dispatches only the description content; the loader state is not changed here.
         */
        private suspend fun processRaffleItems(raffleData: LanneTix) {
            dispatch(
                Content.RaffleItems(
                    raffleData.title,
                    raffleData.description,
                    raffleData.items
                )
            )
        }

        private suspend fun processRaffleResult(result: LanneTixResult) {
            dispatch(Content.Loader(false))
            // Sent as an effect rather than content, so the winner index and promo code are a
            // one-time event.
            publish(Effect.LanneTix(result.winnerItemIndex, result.promoCode))
        }

        private suspend fun processError(error: Throwable) {
            dispatch(Content.Loader(false))
            publish(Effect.ProcessError(error))
        }
    }
}
