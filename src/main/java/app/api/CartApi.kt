/*
 * Retrofit interface for basket calls, where every method suspends and returns the server reply
 * wrapped in BasicResponse. The request object in the body decides what the server acts on. Three
 * methods post to the same order path and differ only in the type the reply is parsed into.
 */
package app.api

import ru.caldefen.data.remote.request.ClearCartRequest
import ru.caldefen.data.remote.request.EditCartProductRequest
import ru.caldefen.data.remote.request.basket.AddProductListToCartRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.cart.AddProductListToCartResponseDto
import ru.caldefen.data.remote.response.cart.AddToBasketInfoDto
import ru.caldefen.data.remote.response.cart.BasketOrderDto
import ru.caldefen.data.remote.response.cart.CartDto
import ru.caldefen.data.remote.response.cart.CartParamsDto
import ru.caldefen.data.remote.response.cart.CartRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CartApi {

    /**
     * Same path and request type as getBasketOrder and getCartOrder; here the reply is read as
     * CartDto.
     */
    @POST("basket/order/")
    suspend fun getCart(@Body request: CartRequest): BasicResponse<CartDto>

    @POST("basket/get_params/")
    suspend fun getCartParams(@Body request: CartRequest): BasicResponse<CartParamsDto>

    @POST("basket/add/")
    suspend fun addProductToCart(@Body request: EditCartProductRequest): BasicResponse<AddToBasketInfoDto>

    @POST("basket/addm/")
    suspend fun addProductListToCart(@Body request: AddProductListToCartRequest): BasicResponse<AddProductListToCartResponseDto>

    @POST("basket/order/")
    suspend fun getBasketOrder(@Body request: CartRequest): BasicResponse<BasketOrderDto>

    @POST("basket/order/")
    suspend fun getCartOrder(@Body request: CartRequest): BasicResponse<CartDto>

    /**
     * The payload type is Unit, so only the wrapper's own fields tell the caller how the clear
     * went.
     */
    @POST("basket/clear/")
    suspend fun clearCart(@Body request: ClearCartRequest): BasicResponse<Unit>

}
