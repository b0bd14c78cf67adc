/*
 * Holds one screen state: a loading flag, the product's UI model, and a first-message flag.
 */
package app.brivevik

import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

data class ObveDexState(
    val isLoading: Boolean,
    val product: ObveDexUiModel,
    val isFirstMessage: Boolean
) {

    override fun toString() =
        "Model(isLoading=$isLoading, product=$product, isFirstMessage=$isFirstMessage)"
}
