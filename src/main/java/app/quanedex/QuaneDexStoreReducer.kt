/*
 * Turns each QuaneDexStore.Result into a new State by copying the current one. Loaded intervals,
 * keyed by date string, become date models with the first one selected, plus one section of time
 * buttons per date. A time click selects only the matching button and enables the continue button.
 * A date choice only moves the date selection, and a payload update derives shouldProcessViaButton
 * from the order flow.
 */
package app.quanedex

import app.intervals.Interval
import app.order.screen.OrderScreen
import store2.Reducer
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.domain.model.interval.quanedex.DateQuaneDexModel
import ru.caldefen.domain.model.interval.quanedex.QuaneDexModel
import ru.caldefen.domain.model.interval.quanedex.TimeQuaneDexModel
import ru.caldefen.domain.model.payload.QuaneDexPayload

class QuaneDexStoreReducer: Reducer<QuaneDexStore.State, QuaneDexStore.Result> {

    override fun QuaneDexStore.State.reduce(msg: QuaneDexStore.Result): QuaneDexStore.State {
        return when (msg) {
            is QuaneDexStore.Result.InfoUpdated -> withIntervals(msg.intervalsData)
            is QuaneDexStore.Result.PrepareStateUpdated -> withPayload(msg.payload)
            is QuaneDexStore.Result.ProcessDateChoice -> selectDate(msg.model)
            is QuaneDexStore.Result.Loader -> copy(isLoading = msg.isVisible)
            is QuaneDexStore.Result.TimeClicked -> updateTimeSelection(
                intervalId = msg.intervalId,
                timeId = msg.timeId
            )
            is QuaneDexStore.Result.ContinueEnabled -> copy(shouldProcessViaButton = false)
        }
    }

    /**
     * Finds the section by intervalId and the button by timeId inside it; a button with the same
     * id in any other section is still cleared.
     */
    private fun QuaneDexStore.State.updateTimeSelection(
        intervalId: String,
        timeId: String
    ): QuaneDexStore.State {
        // Starts from the current selection, so if no button matches, the previous title and date
        // are kept while every button ends up deselected.
        var selectedTime: String = selectedTime
        var selectedDate: String = selectedDate

        val updatedIntervals = intervals.map { interval: QuaneDexModel ->
            if (interval.id != intervalId) {
                interval.copy(
                    times = interval.times.map { button: TimeQuaneDexModel ->
                        button.copy(isSelected = false)
                    }
                )
            } else {
                interval.copy(
                    times = interval.times.map { button: TimeQuaneDexModel ->
                        val selected = button.id == timeId
                        // For example, intervalId "Mon" with timeId "10-12" makes that button's
                        // timeTitle and the section date "Mon" the new selection.
                        if (selected) {
                            selectedTime = button.timeTitle
                            selectedDate = interval.date
                        }
                        button.copy(isSelected = selected)
                    }
                )
            }
        }

        // The continue button is enabled even when no button matched.
        return copy(
            intervals = updatedIntervals,
            isBtnContinueEnabled = true,
            selectedDate = selectedDate,
            selectedTime = selectedTime
        )
    }
    private fun QuaneDexStore.State.withIntervals(intervals: Map<String, List<Interval>>): QuaneDexStore.State {
        // Only the first date in the map's order is selected; an empty map yields no dates and no
        // selection.
        val dates = intervals.keys.toList().map { it.toDateModel() }.mapIndexed { idx, model -> model.copy(isSelected = idx == 0) }
        // Each map key is used as id, title and date of its section, so sections and dates line up
        // by that string.
        val times = intervals.map { it.toIntervalModel() }

        return copy(dates = dates, intervals = times, isLoading = false)
    }

    private fun QuaneDexStore.State.selectDate(model: DateQuaneDexModel): QuaneDexStore.State {
        // An id that matches no date leaves every date deselected.
        val dates = dates.map { it.copy(isSelected = it.id == model.id) }

        return copy(dates = dates)
    }

    private fun QuaneDexStore.State.withPayload(params: QuaneDexPayload): QuaneDexStore.State {
        // An EDIT_ORDER flow sets shouldProcessViaButton to false; any other flow sets it to true.
        return copy(params = params, shouldProcessViaButton = params.orderFlow != OrderScreen.EDIT_ORDER)
    }

    private fun Map.Entry<String, List<Interval>>.toIntervalModel(): QuaneDexModel {
        return QuaneDexModel(id = key, sectionTitle = key, date = key, times = value.map { it.toTimeModel() })
    }

    private fun Interval.toTimeModel(): TimeQuaneDexModel {
        return TimeQuaneDexModel(id = value, timeTitle = value, deliveryPrice = deliveryPrice)
    }

    private fun String.toDateModel(): DateQuaneDexModel {
        return DateQuaneDexModel(id = this, date = this)
    }
}
