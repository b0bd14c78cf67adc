/*
 * Declares a factory that builds a ProductListViewModel from a container router and a product list
 * payload.
 */
package app.productlist

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.ProductListPayload

interface ScreenFactory {
    fun createScreen(
        containerRouter: ContainerRouter,
        productListPayload: ProductListPayload,
    ): ProductListViewModel
}
