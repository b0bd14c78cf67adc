package app.productlist

import router.ContainerRouter
import ru.caldefen.domain.model.payload.ProductListPayload

/**
 * Builds the product list view model for a route container and payload.
 */
interface ScreenFactory {
    fun createScreen(
        containerRouter: ContainerRouter,
        productListPayload: ProductListPayload,
    ): ProductListViewModel
}
