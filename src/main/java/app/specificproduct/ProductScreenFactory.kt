/*
 * Contract for building a SpecificProductViewModel from a product payload and an optional
 * container router.
 */
package app.specificproduct

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.ProductPayload

internal interface ProductScreenFactory {

    fun createScreen(containerRouter: ContainerRouter?, payload: ProductPayload): SpecificProductViewModel

}
