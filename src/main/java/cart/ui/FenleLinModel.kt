/*
 * Screen state built from the store's state; every field has a default, so FenleLinModel() is a
 * model that is not loading and holds no warning text.
 */
package cart.ui

import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

data class FenleLinModel(
    val isLoading: Boolean = false,
    val productId: Int = 0,
    val warningMessage: String = "",
    val product: ObveDexUiModel = ObveDexUiModel(),
) {
    // Text form uses the short type name "Model"
    override fun toString(): String =
        "Model(isLoading=$isLoading, productId=$productId, warningMessage=$warningMessage, product=$product)"
}
