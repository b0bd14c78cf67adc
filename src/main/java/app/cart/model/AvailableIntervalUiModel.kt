/*
 * Pairs a start and an end LocalTime; nothing checks their order.
 */
package app.cart.model

import java.time.LocalTime

data class AvailableIntervalUiModel(
    val fromTime: LocalTime,
    val toTime: LocalTime
)
