/*
 * Defines the contract of a store that takes Intent values from the screen, exposes a Parcelable
 * State and emits one-off Effect values such as scrolling, messages, errors and navigation.
 * InitAction carries the payload the store starts from. Result names outcomes like a date choice,
 * a loader toggle or fetched interval data keyed by string.
 */
package ru.caldefen.domain.feature.quanedex.store

import android.os.Parcelable
import app.intervals.Interval
import kotlinx.parcelize.Parcelize
import store2.Store
import app.order.screen.OrderScreen
import ru.caldefen.domain.model.interval.quanedex.DateQuaneDexModel
import ru.caldefen.domain.model.interval.quanedex.QuaneDexModel
import ru.caldefen.domain.model.payload.QuaneDexPayload

interface QuaneDexStore :
    Store<QuaneDexStore.Intent, QuaneDexStore.State, QuaneDexStore.Effect> {

    sealed class InitAction {
        data class Init(val payload: QuaneDexPayload) : InitAction()
    }

    sealed class Intent {
        object Idle : Intent()
        object ContinueClicked : Intent()
        data class OnDateClicked(val model: DateQuaneDexModel) : Intent()
        /**
         * A time is identified by both its interval id and its own id, so the same time id can
         * appear under different intervals.
         */
        data class OnTimeClicked(val intervalId: String, val timeId: String) : Intent()
        data class OnDateChosenAfterScroll(val model: DateQuaneDexModel) : Intent()
    }

    sealed class Result {
        data class ProcessDateChoice(val model: DateQuaneDexModel) : Result()
        data class TimeClicked(val intervalId: String, val timeId: String) : Result()
        data class ContinueEnabled(val enabled: Boolean) : Result()
        data class Loader(val isVisible: Boolean) : Result()
        data class PrepareStateUpdated(val payload: QuaneDexPayload) : Result()
        data class InfoUpdated(val intervalsData: Map<String, List<Interval>>) : Result()
    }

    sealed class Effect {
        data class ScrollDateToCenter(val model: DateQuaneDexModel) : Effect()
        data class Back(val orderFlow: OrderScreen) : Effect()
        data class ShowMessage(val message: String) : Effect()
        data class ShowLimitMessage(val message: String) : Effect()
        data class ScrollToRelevantIntervals(val model: DateQuaneDexModel) : Effect()
        data class ProcessError(val error: Throwable) : Effect()
        /**
         * Dismiss and Finish carry no data, so each is a single shared object.
         */
        object Dismiss : Effect()
        object Finish : Effect()
    }

    @Parcelize
    data class State(
        val dates: List<DateQuaneDexModel> = listOf(),
        val intervals: List<QuaneDexModel> = listOf(),
        val isBtnContinueEnabled: Boolean = false,
        val shouldProcessViaButton: Boolean = false,
        val isLoading: Boolean = false,
        val selectedDate: String = "",
        val selectedTime: String = "",
        val params: QuaneDexPayload
    ) : Parcelable
}
