/*
 * Order-edit properties: a minimum price and an optional date-time, defaulting to 0.0 and null.
 */
package app.model4

import java.time.LocalDateTime

data class OrderEditOrderPropertiesEntity(
    val minPrice: Double = 0.0,
    val dateLeft: LocalDateTime? = null,
) : Entity
