/*
 * Pairs a date string with the time slots offered on that date.
 */
package app.intervals

data class IntervalsDay (
	val date: String,
	val intervals: List<Interval>
)
