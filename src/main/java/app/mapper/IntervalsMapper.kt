/*
 * Converts an intervals response into the domain model, from the list of days down to each day's
 * intervals. Each interval carries its value and delivery price unchanged.
 */
package app.mapper

import app.intervals.Interval
import app.intervals.IntervalsDay
import app.intervals.Intervals
import ru.caldefen.data.remote.response.interval.IntervalDto
import ru.caldefen.data.remote.response.interval.IntervalsDayDto
import ru.caldefen.data.remote.response.interval.IntervalsDto

class IntervalsMapper {

    fun map(dto: IntervalsDto) = dto.mapIntervals()

    private fun IntervalDto.mapInterval() = Interval(value, deliveryPrice)

    /**
     * A null interval list for a day becomes an empty list, so callers never see null intervals.
     */
    private fun IntervalsDayDto.mapIntervalsDay(): IntervalsDay {
        return IntervalsDay(
            date = date,
            intervals = intervals?.map { it.mapInterval() } ?: emptyList()
        )
    }

    /**
     * The day order from the response is kept.
     */
    private fun IntervalsDto.mapIntervals(): Intervals {
        return Intervals(
            days = this.days.map { it.mapIntervalsDay() }
        )
    }
}
