/*
 * Wraps a distance as a Double value exposed through ValueContainer.
 */
package app.distance

import app.types.ValueContainer

data class DistanceMetre(override val value: Double) : ValueContainer<Double>
