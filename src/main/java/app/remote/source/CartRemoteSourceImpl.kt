/*
 * Implements the cart repository over a remote cart API. Each method builds a request, either from
 * its arguments or by turning a domain Cart into a CartRequest through cartDtoMapper, then sends
 * it and maps the reply. Most replies pass through a shared helper along with the error mapper and
 * the warning selector: mapBody returns the mapped value itself, toResult wraps it in Result, and
 * extractWarning keeps only the warning. getBody and requireSuccess are called without a selector.
 * The class keeps no state beyond its injected dependencies, so calls can come in any order, and
 * several methods share the getCart endpoint, differing in what they send and return.
 */
package app.remote.source

import app.api.CartApi
import app.api2.CartRepository
import app.dto.CartRequestMapper
import app.mapper.CartMapper
import app.remote.config.ErrorResponseMapper
import app.remote.config.extractWarning
import app.remote.config.getBody
import app.remote.config.mapBody
import app.remote.config.requireSuccess
import app.remote.config.toResult
import app.result.Result
import app.warning.CartWarningSelector
import basket.AddComboToCartResult
import basket.AddToBasketResult
import basket.BasketOrderModel
import basket.CartParams
import ru.caldefen.data.remote.request.ClearCartRequest
import ru.caldefen.data.remote.request.EditCartProductRequest
import ru.caldefen.data.remote.request.basket.AddProductListToCartRequest
import ru.caldefen.data.remote.response.cart.CartRequest
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Warning

internal class CartRemoteSourceImpl(
    private val apiService: CartApi,
    private val cartDtoMapper: CartRequestMapper,
    private val cartResponseMapper: CartMapper,
    private val cartWarningSelector: CartWarningSelector,
    private val responseErrorFactory: ErrorResponseMapper,
) : CartRepository{
    override suspend fun addProductListToCart(
        products: List<AddProductListToCartRequest.Product>,
        dateReceipt: String?,
        intervalDelivery: String?,
        cityId: String?,
        shopId: String?,
        deliveryType: String?,
        partnerCode: String?,
    ): AddComboToCartResult {
        // The arguments are positional and most are String?, so swapping two of them still
        // compiles but sends values in the wrong fields. The order here must follow the request's
        // constructor.
        val requestBody =
            AddProductListToCartRequest(
                cityId,
                shopId,
                deliveryType,
                partnerCode,
                products,
                dateReceipt,
                intervalDelivery
            )
        return apiService
            .addProductListToCart(requestBody).mapBody(
                cartResponseMapper::mapAddProductListToCart,
                responseErrorFactory,
                cartWarningSelector::select
            )
    }

    /**
     * The given fields list replaces whatever fields the cart carried before it is mapped. The
     * local cart then shadows the parameter and holds the request, not the domain cart.
     */
    override suspend fun setCart(cart: Cart, fields: List<String>): Cart {
        val cart = cartDtoMapper.toCartRequest(cart.copy(fields = fields))
        val response = apiService.getCart(cart)
        return response.mapBody(
            cartResponseMapper::mapCartWithWarning,
            responseErrorFactory,
            cartWarningSelector::select
        )
    }

    /**
     * Same positional caution as addProductListToCart: id, article, measure and the date strings
     * must keep the request constructor's order.
     */
    override suspend fun addToCart(
        id: String?,
        article: String?,
        quantity: Double,
        measure: String,
        partnerCode: String?,
        dateReceipt: String?,
        intervalDelivery: String?
    ): AddToBasketResult =
        apiService.addProductToCart(
            EditCartProductRequest(
                id,
                article,
                quantity,
                measure,
                partnerCode,
                dateReceipt,
                intervalDelivery
            )
        )
            .mapBody(
                cartResponseMapper::mapAddToBasketInfo,
                responseErrorFactory,
                cartWarningSelector::select
            )

    /**
     * Follows the same steps as updateCart but calls getCartParams and maps to CartParams, so the
     * caller gets parameters with their warning rather than a Cart.
     */
    override suspend fun getCartWithWarnings(cart : Cart): Result<CartParams> {
        val cart = cartDtoMapper.toCartRequest(cart)
        val response = apiService.getCartParams(cart)
        return response.toResult(
            cartResponseMapper::mapCartParamsWithWarning,
            responseErrorFactory,
            cartWarningSelector::select
        )
    }

    override suspend fun getCartTotals(cart: Cart): BasketOrderModel {
        // This reply goes through getBody with no error mapper or warning selector, and its body
        // goes straight to mapBasketOrder.
        val response = apiService.getBasketOrder(cartDtoMapper.toCartRequest(cart)).getBody()
        return cartResponseMapper.mapBasketOrder(response)
    }

    /**
     * Sends the same request to the same endpoint as setCart, but leaves the cart's own fields
     * untouched and wraps the outcome in Result.
     */
    override suspend fun updateCart(cart: Cart): Result<Cart> {
        val cartRequest = cartDtoMapper.toCartRequest(cart)
        val response = apiService.getCart(cartRequest)
        return response.toResult(
            cartResponseMapper::mapCartWithWarning,
            responseErrorFactory,
            cartWarningSelector::select
        )
    }

    override suspend fun refreshCart(cart: Cart): Result<Cart> {
        val cartRequest = cartDtoMapper.toCartRequest(cart)
        // Differs from updateCart only in the endpoint: getCartOrder instead of getCart.
        val response = apiService.getCartOrder(cartRequest)
        return response.toResult(
            cartResponseMapper::mapCartWithWarning,
            responseErrorFactory,
            cartWarningSelector::select
        )
    }

    override suspend fun clearCart(partnerCode: String?) {
        // No body is mapped; the call only has to pass requireSuccess.
        apiService
            .clearCart(ClearCartRequest(partnerCode))
            .requireSuccess()
    }

    /**
     * Sends only the address and partner, so the cart's products stay as they are on the server;
     * the reply's warning tells whether the partner delivers to that address.
     */
    override suspend fun checkPartnerWarning(addressId: Int, partnerCode: String): Warning =
        apiService.getCart(CartRequest(addressId = addressId, partnerCode = partnerCode))
            .extractWarning(responseErrorFactory, cartWarningSelector::select)

    /**
     * Sends only the address, so the cart's products stay as they are on the server; the reply's
     * warning tells whether the cart can be delivered there.
     */
    override suspend fun checkAddressWarning(addressId: Int): Warning =
        apiService.getCart(CartRequest(addressId = addressId))
            .extractWarning(responseErrorFactory, cartWarningSelector::select)

    /**
     * Sets one product's quantity and measure in the given cart and sends the whole cart, as
     * setCart does; the reply is the cart as the server now holds it.
     */
    override suspend fun updateCartProduct(
        cart: Cart,
        productId: String,
        quantity: Double,
        measureType: String
    ): Cart {
        // For example, with basket [a×1, b×2], productId "b" and quantity 5.0, the result is [a×1,
        // b×5]. Every product whose id matches is changed. When nothing matches, the list comes
        // back unchanged, and a null basket stays null.
        val basket = cart.basket?.map { product ->
            if (product.id == productId) product.copy(quantity = quantity, measure = measureType) else product
        }
        return setCart(cart.copy(basket = basket))
    }
}
