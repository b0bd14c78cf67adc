/*
 * Builds executors that turn the interval screen's init action and intents into results dispatched
 * to the store and effects published to the view. The store gets a lambda, so each call makes a
 * new executor. Being an inner class, each executor uses the factory's two use cases. Loading and
 * confirming both switch the loader on before their use-case call. Any failure goes through
 * onError.
 */
package app.quanedex

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.screen.OrderScreen
import app.result.fold
import app.result.safeResult
import app.result.Result
import quanedex.ConfirmIntervalScreenUseCase
import quanedex.GetIntervalsScreenUseCase
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.QuaneDexPayload

/**
 * Builds the delivery interval store's executors: the intervals for the payload are loaded on
 * start, a date or time tap updates the choice, and continuing saves the chosen interval.
 */
class ExecutorsFactory(
    private val getIntervalsScreenUseCase: GetIntervalsScreenUseCase,
    private val confirmIntervalScreenUseCase: ConfirmIntervalScreenUseCase,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a maker rather than an executor: each invocation builds a new executor with the
     * factory's dispatchers.
     */
    fun createExecutors(): () -> QuaneDexExecutor = { QuaneDexExecutor(dispatchersProvider) }

    inner class QuaneDexExecutor(dispatchers: AppDispatchers) : SuspendDelegationExecutor<
            QuaneDexStore.Intent,
            QuaneDexStore.InitAction,
            QuaneDexStore.State,
            QuaneDexStore.Result,
            QuaneDexStore.Effect>(dispatchers) {

        override suspend fun handleAction(action: QuaneDexStore.InitAction, getState: () -> QuaneDexStore.State) {
            when (action) {
                is QuaneDexStore.InitAction.Init -> loadIntervals(action.payload)
            }
        }

        override suspend fun handleIntent(intent: QuaneDexStore.Intent, getState: () -> QuaneDexStore.State) {
            when (intent) {
                QuaneDexStore.Intent.Idle -> publish(QuaneDexStore.Effect.Back(getState().params.orderFlow))
                QuaneDexStore.Intent.ContinueClicked -> confirmInterval()
                is QuaneDexStore.Intent.OnDateClicked -> {
                    // The date is recorded in the state first, then the view is asked to scroll to
                    // that date's intervals.
                    dispatch(QuaneDexStore.Result.ProcessDateChoice(intent.model))
                    publish(QuaneDexStore.Effect.ScrollToRelevantIntervals(intent.model))
                }
                is QuaneDexStore.Intent.OnDateChosenAfterScroll -> {
                    dispatch(QuaneDexStore.Result.ProcessDateChoice(intent.model))
                    publish(QuaneDexStore.Effect.ScrollDateToCenter(intent.model))
                }
                is QuaneDexStore.Intent.OnTimeClicked -> {
                    dispatch(QuaneDexStore.Result.TimeClicked(intent.intervalId, intent.timeId))
                    // Without a continue button the tapped time is saved at once.
                    if (!getState().shouldProcessViaButton) confirmInterval()
                }
            }
        }

        private suspend fun loadIntervals(payload: QuaneDexPayload) {
            // The payload is stored before the loader is shown and the request starts.
            dispatch(QuaneDexStore.Result.PrepareStateUpdated(payload))
            dispatch(QuaneDexStore.Result.Loader(true))
            // safeResult turns any non-cancellation exception from the use case into a Failure
            // handled by onError, while cancellation still propagates.
            Result.safeResult { getIntervalsScreenUseCase(GetIntervalsScreenUseCase.Params(payload)) }
                .fold({ intervals ->
                    dispatch(QuaneDexStore.Result.InfoUpdated(intervals))
                    // The interval chosen before is marked again when it is still offered.
                    val date = payload.chosenBeforeDeliveryDate
                    val time = payload.chosenBeforeDeliveryTime
                    // If the earlier date has an interval whose value equals the earlier time,
                    // that time is selected again. A date missing from the map gives null, and
                    // null == true is false, so nothing is selected.
                    if (intervals[date]?.any { it.value == time } == true) {
                        dispatch(QuaneDexStore.Result.TimeClicked(date, time))
                    }
                }, { error -> onError(error) })
        }

        private suspend fun confirmInterval() {
            // Reads the state at call time, so a TimeClicked dispatched just before is included.
            val state = stateProvider()
            // Only the selected date and time change; the other params fields stay as they were.
            val payload = state.params.copy(
                selectedDeliveryDate = state.selectedDate,
                selectedDeliveryTime = state.selectedTime
            )
            dispatch(QuaneDexStore.Result.Loader(true))
            // Unlike loadIntervals, no safeResult wraps this call; the use case itself returns a
            // Result.
            confirmIntervalScreenUseCase(ConfirmIntervalScreenUseCase.Params(payload)).fold(
                { warning -> onIntervalConfirmed(warning, payload.orderFlow) },
                { error -> onError(error) }
            )
            // Runs after either branch; on failure onError has already switched the loader off.
            dispatch(QuaneDexStore.Result.Loader(false))
        }

        /**
         * A warning from the saved cart is shown before leaving; an edited order goes back to its
         * screen, any other flow opens the cart.
         */
        private suspend fun onIntervalConfirmed(warning: Warning, orderFlow: OrderScreen) {
            when (warning) {
                is Warning.Empty -> Unit
                is Warning.DailyLimit -> publish(QuaneDexStore.Effect.ShowLimitMessage(warning.message))
                is Warning.WithCodeAndMessage -> publish(QuaneDexStore.Effect.ShowMessage(warning.message))
                is Warning.Interval -> publish(QuaneDexStore.Effect.ShowMessage(warning.message))
            }
            if (orderFlow == OrderScreen.EDIT_ORDER) {
                publish(QuaneDexStore.Effect.Back(orderFlow))
            } else {
                publish(QuaneDexStore.Effect.Finish)
            }
        }

        override suspend fun onError(error: Throwable) {
            // The loader is switched off before the error effect is published.
            dispatch(QuaneDexStore.Result.Loader(false))
            publish(QuaneDexStore.Effect.ProcessError(error))
        }
    }
}
