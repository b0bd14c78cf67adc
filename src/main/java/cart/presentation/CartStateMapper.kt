/*
 * Turns a domain Cart, or partial updates to it, into the voice-assistant cart screen state. map
 * builds the state from scratch. The two with… methods rebuild it from the current state plus a
 * new list of one kind of item. All three paths go through CartListBuilder.build and
 * CartSubtitleMapper, so headers and the subtitle stay consistent with the rows.
 */
package cart.presentation

import app.cart.presentation.CartMapper
import app.voiceassistant.cart.VoiceAssistantCartItem.AvailableItem
import app.voiceassistant.cart.VoiceAssistantCartItem.UnavailableItem
import product.editor.ItemsScreenModel
import ru.caldefen.domain.model.cart.Cart

internal class CartStateMapper(
    private val cartUiModelMapper: CartMapper,
    private val cartHeaderMapper: CartSubtitleMapper,
    private val cartProductsMapper: CartListBuilder,
) {

    fun map(cart: Cart): ItemsScreenModel {
        val available: MutableList<AvailableItem> = mutableListOf()
        val unavailable: MutableList<UnavailableItem> = mutableListOf()

        // The basket from this mapping is what gets split below.
        val cartUiModel = cartUiModelMapper.mapCart(
            cart = cart,
            isVoiceAssistantFlow = true,
        )

        // Two passes over the basket, so each list keeps its basket order; the builder later
        // re-sorts only the unavailable items.
        cartUiModel
            .basket
            .forEach {
                if (!it.available) {
                    unavailable += UnavailableItem(product = it)
                }
            }
        cartUiModel
            .basket
            .forEach {
                if (it.available) {
                    available += AvailableItem(product = it)
                }
            }
        // The empty flag is passed to both the list builder and the subtitle mapper.
        val isCartEmpty = available.isEmpty() && unavailable.isEmpty()

        val mappedProducts = cartProductsMapper.build(
            isCartEmpty = isCartEmpty,
            available = available,
            unavailable = unavailable,
        )
        // Depends only on whether the basket has any products.
        val isSaveButtonVisible = cartUiModel.basket.isNotEmpty()

        // Starts from a default model, so fields not set here take their defaults.
        return ItemsScreenModel().copy(
            items = mappedProducts,
            headerSubTitle = cartHeaderMapper.getSubtitle(isCartEmpty),
            isSaveButtonIsVisible = isSaveButtonVisible,
        )
    }

    /**
     * Keeps the available rows from the current state and replaces the unavailable ones.
     * filterIsInstance drops the old headers, so build can add them again without duplicates. The
     * save-button flag stays as it was.
     */
    fun withUnavailableProducts(
        state: ItemsScreenModel,
        unavailableProducts: List<UnavailableItem>,
    ): ItemsScreenModel {
        val availableProducts = state.items.filterIsInstance<AvailableItem>()
        val isCartEmpty = unavailableProducts.isEmpty() && availableProducts.isEmpty()

        val mappedProducts = cartProductsMapper.build(
            isCartEmpty = isCartEmpty,
            unavailable = unavailableProducts,
            available = availableProducts,
        )

        return state.copy(
            items = mappedProducts,
            headerSubTitle = cartHeaderMapper.getSubtitle(isCartEmpty),
        )
    }

    /**
     * The counterpart of withUnavailableProducts: it keeps the current unavailable rows and
     * replaces the available ones. build then re-sorts and regroups them under fresh headers.
     */
    fun withAvailableProducts(
        state: ItemsScreenModel,
        availableProducts: List<AvailableItem>,
    ): ItemsScreenModel {
        val unavailableProducts = state.items.filterIsInstance<UnavailableItem>()
        val isCartEmpty = unavailableProducts.isEmpty() && availableProducts.isEmpty()
        val mappedProducts = cartProductsMapper.build(
            isCartEmpty = isCartEmpty,
            unavailable = unavailableProducts,
            available = availableProducts,
        )
        return state.copy(
            items = mappedProducts,
            headerSubTitle = cartHeaderMapper.getSubtitle(isCartEmpty),
        )
    }
}
