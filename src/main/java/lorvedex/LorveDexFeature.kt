package lorvedex

import app.dispatchers2.ThemeColors
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveOrderDataUseCase
import app.mvi.exec.SuspendDelegationExecutor
import q.zoijcleaow_2
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.Confirm
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.DateAndTimeUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.Dismiss
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.OpenDatePicker
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.OpenTimePicker
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Action.SendingTimeTypeUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Bootstrap
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.Done
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.Idle
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.OpenDatePickerEffect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.OpenTimePickerEffect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.State
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction.DateAndTimeStringUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction.SendingTimeTypeChange
import sendingtime.SendingTimeType

class LorveDexFeature(
    private val dispatchersProvider: ThemeColors,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
    private val cacheGiftCardDataUseCase: SaveOrderDataUseCase
) {

    /**
     * Returns a factory; each call builds a new executor, while every executor shares the same
     * cached order data through the injected use cases.
     */
    fun createStore(): () -> zoijcleaow_2<Action, Bootstrap, State, UiAction, Effect> = {
        object :
            SuspendDelegationExecutor<Action, Bootstrap, State, UiAction, Effect>(
                dispatchersProvider
            ) {

            override suspend fun handleIntent(
                intent: Action,
                getState: () -> State
            ) {
                // Picker and close actions only send one-shot effects; the two update actions
                // first write to the order cache and then update the state.
                when (intent) {
                    is SendingTimeTypeUpdate -> {
                        selectCardType(intent.type)
                    }

                    is DateAndTimeUpdate -> {
                        selectTime(intent.time)
                    }

                    is OpenTimePicker -> {
                        dispatchEffect(OpenTimePickerEffect(intent.selectedDate))
                    }

                    is OpenDatePicker -> {
                        dispatchEffect(OpenDatePickerEffect(intent.selectedDate))
                    }

                    // Confirm and Dismiss carry no data, so they are matched by equality rather
                    // than by type.
                    Confirm -> {
                        dispatchEffect(Done)
                    }

                    Dismiss -> {
                        dispatchEffect(Idle)
                    }
                }
            }

            /**
             * Reads the cached order, replaces only the sending method and saves it before
             * updating the state, so the cache already holds the new type when the screen shows
             * it.
             */
            private suspend fun selectCardType(type: SendingTimeType) {
                val currentData = getCachedGiftCardDataUseCase()
                val timeMillis = currentData.copy(
                    sendingMethodType = type
                )
                // The whole copied order is saved, so fields set elsewhere (such as cardPosition)
                // are kept as they were.
                cacheGiftCardDataUseCase.saveOrderData(timeMillis)
                executeIntent(SendingTimeTypeChange(type))
            }

            /**
             * A null time is stored as is, which clears any previously chosen date and time in the
             * cache.
             */
            private suspend fun selectTime(time: Long?) {
                val cachedData = getCachedGiftCardDataUseCase()
                val timeMillis = cachedData.copy(
                    cardPosition = time
                )
                cacheGiftCardDataUseCase.saveOrderData(timeMillis)
                // Reads the value back from the saved copy, so the state always gets the same time
                // that was written to the cache.
                executeIntent(DateAndTimeStringUpdate(timeMillis.cardPosition))
            }
        }
    }
}
