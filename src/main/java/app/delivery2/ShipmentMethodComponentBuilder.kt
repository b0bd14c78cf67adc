/*
 * Builds a ShipmentMethodComponent: call withPayload, which returns the builder for chaining, and
 * then call build.
 */
package app.delivery2

import ru.caldefen.domain.model.payload.ShipmentMethodPayload

interface ShipmentMethodComponentBuilder {

    fun withPayload(payload: ShipmentMethodPayload): ShipmentMethodComponentBuilder

    fun build(): ShipmentMethodComponent
}
