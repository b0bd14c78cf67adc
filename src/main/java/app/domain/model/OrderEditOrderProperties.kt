/*
 * Holds a minimum price and an optional date, defaulting to zero and null.
 */
package app.domain.model

import java.time.LocalDateTime

data class OrderEditOrderProperties(
    val minPrice: Double = 0.0,
    val dateLeft: LocalDateTime? = null
)
