/*
 * Holds one titled section of special products with its type, action and button text. It refreshes
 * each product's in-cart flag from a cart list by returning a new copy instead of changing this
 * instance.
 */
package app.dalritra

import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.specialproduct.Action

data class DalriTraUiModel(
    val title: String,
    val reference: String,
    val products: List<SpecialProductUiModel>,
    val type: SectionType,
    val action: Action,
    val button: String
) {
    /**
     * Every product gets a fresh flag from the same list, so a null cart leaves every product
     * unmarked.
     */
    fun markProductsInCart(cartProducts: List<CartProduct>?): DalriTraUiModel {
        return copy(products = products.map { it.markInCart(cartProducts) })
    }

    enum class SectionType {
        PERSONAL,
        NEW,
        WEEK,
        POPULAR_RECOMMENDATIONS,
        POPULAR,
        RECOMMENDATIONS,
        SIMILAR,
        RELATED,
        SEASONAL,
        FOR_HOME,
        BLOCK_07,
        BLOCK_08,
        BLOCK_09,
        BLOCK_10,
        BLOCK_11
    }
}
