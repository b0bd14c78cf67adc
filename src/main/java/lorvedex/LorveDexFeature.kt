/*
 * Handles the actions of a sending-time screen. Two actions rewrite one field of the cached order
 * data and then dispatch a UI change, and the others only publish a one-shot effect. Each update
 * reads the cache, copies it with the new value, saves it, and only then dispatches, so the state
 * follows what was stored.
 */
package lorvedex

import app.dispatchers2.AppDispatchers
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveOrderDataUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.model2.ArrivalTiming
import store2.StoreExecutor
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction as Action
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.Confirm
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.DateAndTimeUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.Dismiss
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.OpenDatePicker
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.OpenTimePicker
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.ViewAction.SendingTimeTypeUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.Done
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.Idle
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.OpenDatePickerEffect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.Effect.OpenTimePickerEffect
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.State
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction.DateAndTimeUpdate as DateAndTimeStringUpdate
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore.UiAction.SendingTimeTypeChange

class LorveDexFeature(
    private val dispatchersProvider: AppDispatchers,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
    private val cacheGiftCardDataUseCase: SaveOrderDataUseCase
) {

    /**
     * Returns a factory rather than a store, so each call of the lambda builds a new executor.
     * Every executor shares this feature's dispatchers and cache use cases.
     */
    fun createStore(): () -> StoreExecutor<Action, LorveDexStore.Nothing, State, UiAction, Effect> = {
        object :
            SuspendDelegationExecutor<Action, LorveDexStore.Nothing, State, UiAction, Effect>(
                dispatchersProvider
            ) {

            override suspend fun handleIntent(
                intent: Action,
                getState: () -> State
            ) {
                // Only the first two branches touch the cache or dispatch state changes. The
                // remaining four publish an effect and leave both unchanged.
                when (intent) {
                    is SendingTimeTypeUpdate -> {
                        selectCardType(intent.type)
                    }

                    is DateAndTimeUpdate -> {
                        selectTime(intent.time)
                    }

                    is OpenTimePicker -> {
                        // The effect carries the action's selected date, so the picker opens on
                        // the value the view already holds.
                        publish(OpenTimePickerEffect(intent.selectedDate))
                    }

                    is OpenDatePicker -> {
                        publish(OpenDatePickerEffect(intent.selectedDate))
                    }

                    // Confirm and Dismiss are matched by equality rather than by type, since the
                    // when has no is check here.
                    Confirm -> {
                        publish(Done)
                    }

                    Dismiss -> {
                        publish(Idle)
                    }
                }
            }

            /**
             * Keeps every other cached field and replaces only sendingTimeType. If the save
             * throws, the exception skips the dispatch, so the state never shows a type that was
             * not stored.
             */
            private suspend fun selectCardType(type: ArrivalTiming) {
                val currentData = getCachedGiftCardDataUseCase()
                val timeMillis = currentData.copy(
                    sendingTimeType = type
                )
                cacheGiftCardDataUseCase.saveOrderData(timeMillis)
                dispatch(SendingTimeTypeChange(type))
            }

            /**
             * A null time is copied into dateAndTimeText as is, so a null is saved over any
             * earlier value.
             */
            private suspend fun selectTime(time: Long?) {
                val cachedData = getCachedGiftCardDataUseCase()
                val timeMillis = cachedData.copy(
                    dateAndTimeText = time
                )
                cacheGiftCardDataUseCase.saveOrderData(timeMillis)
                // Reads the value back from the saved copy, so the state always shows the same time
                // that was written to the cache.
                dispatch(DateAndTimeStringUpdate(timeMillis.formatShortDateTime()))
            }
        }
    }
}
