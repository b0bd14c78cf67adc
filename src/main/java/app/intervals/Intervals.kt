/*
 * Groups interval days; an instance built without arguments holds an empty list.
 */
package app.intervals

data class Intervals(
	val days: List<IntervalsDay> = emptyList()
)
