/*
 * Holds one time slot's label and the delivery price charged for it.
 */
package app.intervals

data class Interval (
	val value: String,
	val deliveryPrice: Int
)
