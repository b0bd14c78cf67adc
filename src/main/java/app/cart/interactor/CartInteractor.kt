/*
 * Keeps a cached cart and a server cart in step: most calls read the cached cart, send a trimmed
 * or changed copy to the server, and write the answer back into the cache. Server results go
 * through handleCartResult or handleCartParamsResult. These rethrow failures and clear the cached
 * delivery interval on QuaneDexNotValidException. fetchCachedCart then keeps the cached properties
 * and promocode name. Placing an order writes the chosen cart to the cache, asks the server for
 * totals, calls refreshCart on the local source and tracks OrderPlaced. Shared state is the cache
 * plus lastPullTime, which lets pullCart skip the server within a minute.
 */
package app.cart.interactor

import android.os.SystemClock
import app.analytics3.AnalyticsTracker
import app.payment4.OrderPlaced
import app.api2.CartRepository
import app.api2.CartService
import app.payment5.PaymentType
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import basket.AddComboToCartResult
import basket.AddToBasketResult
import basket.BasketOrderModel
import basket.CartParams
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import app.result.Result
import ru.caldefen.data.remote.request.basket.AddProductListToCartRequest
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.common.Warning

class CartInteractor(
    internal val cartRemoteSource: CartRepository,
    private val cartLocalSource: CartService,
    private val isHasPromoCodeUseCaseDelegate: PromocodeChecker,
    private val measureTypeUtils: MeasureFormatter,
    private val getShopDataUseCase: CartLocationUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val changeCartCompoundStateUseCase: StoreFlagUseCase,
    dispatcher: CoroutineDispatcher
) : BaseInteractor(dispatcher) {
    /**
     * Time of the last server pull, in SystemClock.elapsedRealtime milliseconds. Zero means no
     * pull has happened yet.
     */
    private val lastPullTime: AtomicLong = AtomicLong()

    /**
     * The request carries only the partner code, the delivery date and interval (empty strings
     * when the cache has no properties) and the promocode. Unlike pullCart, it leaves lastPullTime
     * and the cache untouched and is not wrapped in execute.
     */
    suspend fun getCartParams(): CartParams {
        val requestCart = cartLocalSource
            .getCart()
            .run {
                Cart(
                    partnerCode = partnerCode,
                    properties = CartProperties(
                        dateReceipt = properties?.dateReceipt.orEmpty(),
                        intervalDelivery = properties?.intervalDelivery.orEmpty()
                    ),
                    promocode = promocode,
                )
            }
        return cartRemoteSource
            .getCartWithWarnings(requestCart)
            .let { handleCartParamsResult(it) }
    }

    /**
     * Places an order with the ONLINE code and an empty change comment, through the same path as
     * makeOrder.
     */
    suspend fun getOnlinePaymentParams(): Pair<Cart, BasketOrderModel> {
        return makeOrder(PaymentCode.ONLINE)
    }

    suspend fun checkPartnerWarning(addressId: Int, partnerCode: String): Warning {
        return execute {
            cartRemoteSource
                .checkPartnerWarning(addressId, partnerCode)
        }
    }

    /**
     * Unlike setCart and pullCart, the server answer is returned as a Result without being checked
     * or merged into the cache.
     */
    suspend fun updateCart(cart: Cart): Result<Cart> {
        return execute { cartRemoteSource.refreshCart(cart) }
    }

    suspend fun getOnlinePaymentOptions(): Pair<Cart, BasketOrderModel> {
        return makeOrder(PaymentCode.ONLINE)
    }

    suspend fun checkAddressWarning(addressId: Int): Warning {
        return execute {
            cartRemoteSource
                .checkAddressWarning(addressId)
        }
    }

    /**
     * The cached cart keeps its contents when isMappedValid is true. Otherwise a new cart holding
     * only the payment code and the cash change ([comment], as the payment screen passes it) is
     * used. The chosen cart is written to the cache before the order is sent.
     */
    suspend fun makeOrder(
        code: PaymentCode,
        comment: String = ""
    ): Pair<Cart, BasketOrderModel> = execute {
        val payment = cartLocalSource.getCart().run {
            if (isMappedValid) {
                // When the cached cart has no properties, the change is dropped.
                copy(
                    payment = code.serverValue,
                    properties = properties?.copy(change = comment)
                )
            } else {
                Cart(payment = code.serverValue, properties = CartProperties(change = comment))
            }
        }
        // The cart is cached before sending, so sendOrder and trackOrder both work from the cached
        // copy.
        val checkedCart = updateCachedCart(payment)
        val basketModel = sendOrder(checkedCart)
        // Tracking uses the cart as cached before sendOrder called refreshCart, so the event
        // carries the pre-order values.
        trackOrder(basketModel, checkedCart)

        // The returned cart is the one written to the cache, not a server answer.
        checkedCart to basketModel
    }

    /**
     * Not wrapped in execute. If the remote call throws, the exception propagates and the local
     * cart is not cleared.
     */
    suspend fun clearCart(partnerCode: String?) {
        cartRemoteSource.clearCart(partnerCode)
        clearLocalCart()
    }

    suspend fun setCart(
        cart: Cart,
        isSetInterval: Boolean = false
    ): Cart = execute {
        // The delivery slot is saved or reset before fetchCachedCart runs. That merge copies the
        // cached properties, so the saved slot decides the properties of the returned cart.
        cartRemoteSource
            .setCart(cart)
            .also { saveIntervalIfNeeded(cart, isSetInterval) }
            .let { fetchCachedCart(it) }
    }

    suspend fun clearLocalCart() = cartLocalSource.refreshCart()

    /**
     * The server result is returned as is and the cache is not updated here.
     */
    suspend fun updateCartProduct(
        cart: Cart,
        productId: String,
        quantity: Double,
        measureType: String
    ): Cart = execute<Cart> { cartRemoteSource.updateCartProduct(cart, productId, quantity, measureType) }

    suspend fun pullCart(forceUpdate: Boolean = true): Cart = execute<Cart> {
        val cachedCart = cartLocalSource.getCart()

        // A cart pulled less than a minute ago is reused unless an update is forced
        val isLastPullTimeActual = lastPullTime.get() != 0L
            && SystemClock.elapsedRealtime() - lastPullTime.get() <= TimeUnit.MINUTES.toMillis(1)

        // Example: last pull at 100000 ms and now 150000 ms gives a gap of 50000 ms, which is at
        // most 60000. With forceUpdate false, the cached cart is returned without a request.
        if (forceUpdate.not() && isLastPullTimeActual) {
            return@execute cachedCart
        }

        // The timestamp is set before the request, so a failed pull still counts as recent for the
        // next minute.
        lastPullTime.set(SystemClock.elapsedRealtime())
        // The flag is set to false before pulling, while addToCart and addGalbeRenToCart set it to
        // true after changing the cache.
        changeCartCompoundStateUseCase(false)
        val requestCart = cachedCart.run {
            Cart(
                partnerCode = partnerCode,
                properties = CartProperties(
                    dateReceipt = properties?.dateReceipt.orEmpty(),
                    intervalDelivery = properties?.intervalDelivery.orEmpty()
                ),
                promocode = promocode
            )
        }
        // Goes through updateCart, handleCartResult and fetchCachedCart, so the pulled cart ends
        // up in the cache.
        getCart(requestCart)
    }

    /**
     * The when has no else branch, so every PaymentType must be mapped for this to compile. ONLINE
     * and SBER_PAY share a code, and PAY falls back to UNDEFINED.
     */
    fun toPaymentCode(type: PaymentType): PaymentCode = when (type) {
        PaymentType.ONLINE,
        PaymentType.SBER_PAY -> PaymentCode.ONLINE

        PaymentType.PAY -> PaymentCode.UNDEFINED
        PaymentType.CARD -> PaymentCode.CARD
        PaymentType.CASH -> PaymentCode.CASH
        PaymentType.SBP -> PaymentCode.SBP
        PaymentType.UNDEFINED -> PaymentCode.UNDEFINED
    }

    suspend fun addToCart(
        id: String? = null,
        article: String? = null,
        quantity: Double,
        measure: String,
        comment: String? = null,
        needToUpdateMeasure: Boolean = false
    ): AddToBasketResult {
        return execute {
            // Runs before the cache is read, so a measure change is sent to the server ahead of
            // the new quantity.
            updateMeasureIfChanged(needToUpdateMeasure, id, article, measure)
            return@execute cartLocalSource
                .getCart()
                .run {
                    // The server call uses the cached delivery date and interval, and the comment
                    // argument is passed as partnerCode.
                    val addResult = cartRemoteSource.addToCart(
                        id = id,
                        article = article,
                        quantity = quantity,
                        measure = measure,
                        partnerCode = comment,
                        dateReceipt = properties?.dateReceipt,
                        intervalDelivery = properties?.intervalDelivery
                    )

                    val modifyProduct = addResult.cartProduct
                    // Example with basket [A, B]: B returned with quantity 0 gives [A]; B with
                    // quantity 3 gives [A, B'] in the same position; new C with quantity 1 gives
                    // [A, B, C]. An absent product with quantity 0, or a non-positive quantity,
                    // leaves the basket unchanged.
                    val newBasket = (basket ?: emptyList()).let { oldBasket ->
                        val existsInBasket = oldBasket.any { it.id == modifyProduct.id }
                        when {
                            modifyProduct.quantity == 0.0 && existsInBasket -> {
                                oldBasket.toMutableList().apply {
                                    removeAll { it.id == modifyProduct.id }
                                }.toList()
                            }
                            modifyProduct.quantity > 0.0 && existsInBasket -> {
                                oldBasket.map { cartProduct ->
                                    if (cartProduct.id == modifyProduct.id) {
                                        modifyProduct
                                    } else {
                                        cartProduct
                                    }
                                }
                            }
                            modifyProduct.quantity > 0.0 -> {
                                oldBasket.toMutableList().apply {
                                    add(modifyProduct)
                                }.toList()
                            }
                            else -> oldBasket
                        }
                    }
                    // Only the basket sum is replaced. If the cached cart has no sum, it stays
                    // null.
                    val cart = copy(
                        sum = sum?.copy(basket = addResult.basketSum),
                        basket = newBasket
                    )
                    cartLocalSource.updateCart(cart)
                    changeCartCompoundStateUseCase(true)
                    // The server result is returned after the cache write, so callers see the
                    // updated cache.
                    addResult
                }
        }
    }

    suspend fun addGalbeRenToCart(
        cityId: String?,
        shopId: String?,
        deliveryType: String?,
        comment: String?,
        firstProduct: GalbeRenProduct,
        secondProduct: GalbeRenProduct
    ): Result<AddComboToCartResult> = execute {
        // Called outside the try, so a failure here is not turned into Result.failure and leaves
        // through execute instead.
        val shopData = getShopData(cityId, shopId, deliveryType)

        // Any Throwable from reading the cache or from the server call becomes a failed Result
        // instead of being thrown.
        val addToCartResult: Result<AddComboToCartResult> = try {
            Result.success(
                cartLocalSource.getCart().run {

                    return@run cartRemoteSource
                        .addProductListToCart(
                            listOf(
                                firstProduct.toRequestProduct(),
                                secondProduct.toRequestProduct()
                            ),
                            dateReceipt = properties?.dateReceipt,
                            intervalDelivery = properties?.intervalDelivery,
                            cityId = shopData.cityId,
                            shopId = shopData.shopId,
                            deliveryType = shopData.deliveryType,
                            partnerCode = comment
                        )
                }
            )
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

        // A failed add returns early and leaves the cached basket unchanged.
        if (addToCartResult !is Result.Success) return@execute addToCartResult
        cartLocalSource.getCart().run {

            val newItems = addToCartResult.result.productList
            // Unlike addToCart, products with quantity 0 are not removed here and the cart sum is
            // not touched.
            val newBasket: MutableList<CartProduct> = (basket ?: emptyList()).toMutableList()

            // Products already in the basket are replaced, new ones are appended
            newItems.forEach { product ->
                val index = newBasket.indexOfFirst { it.id == product.id }
                if (index >= 0) {
                    newBasket[index] = product
                } else {
                    newBasket.add(product)
                }
            }

            val newCart = copy(basket = newBasket)
            cartLocalSource.updateCart(newCart)
            changeCartCompoundStateUseCase(true)

            return@run addToCartResult
        }
    }

    /**
     * Each product is sent with quantity 1.0. Its article serves as both id and article, and the
     * measure is turned into a label by measureTypeUtils.
     */
    private fun GalbeRenProduct.toRequestProduct() = AddProductListToCartRequest.Product(
        quantity = 1.0,
        measure = measureTypeUtils.getMeasureLabel(measure),
        id = this.article,
        article = this.article,
    )

    private suspend fun clearCachedInterval() {
        val cachedCart = cartLocalSource.getCart()
        // A cache without properties is left as it is. Otherwise the date and interval are set to
        // empty strings.
        cachedCart.properties?.let {
            cartLocalSource.updateCart(cachedCart.copy(properties = it.copy(dateReceipt = "", intervalDelivery = "")))
        }
    }

    /**
     * Together with the handling in pullCart, a server failure is rethrown from here and a
     * successful cart is merged into the cache.
     */
    private suspend fun getCart(request: Cart): Cart {
        return cartRemoteSource
            .updateCart(request)
            .let { handleCartResult(it) }
            .let { fetchCachedCart(it) }
    }

    /**
     * The use case returns the city, shop and delivery type that addGalbeRenToCart sends with the
     * products.
     */
    private suspend fun getShopData(
        cartCityId: String?,
        cartShopId: String?,
        cartDelivery: String?
    ) = getShopDataUseCase(CartLocationUseCase.Params(cartCityId, cartShopId, cartDelivery))

    private suspend fun updateMeasureIfChanged(
        needToUpdateMeasure: Boolean, id: String?, article: String?, newMeasure: String
    ) {
        if (!needToUpdateMeasure) return
        // The first cached product whose id or article matches is taken. A null argument matches
        // products whose field is also null.
        val oldProduct = cartLocalSource.getCart().basket?.firstOrNull { it.id == id || it.article == article }
        if (oldProduct != null && oldProduct.measure != newMeasure) {
            // The old product is re-added with its old quantity and the new measure, with no date
            // or interval. The result is ignored and the cache is not updated here.
            cartRemoteSource.addToCart(
                oldProduct.id, oldProduct.article, oldProduct.quantity, newMeasure,
                dateReceipt = null, intervalDelivery = null
            )
        }
    }

    private suspend fun saveInterval(dateReceipt: String?, intervalDelivery: String?) {
        // Wrapped in execute so the call follows the same handling as the public methods, and its
        // result is not used.
        execute { cartLocalSource.setDeliverySlot(dateReceipt, intervalDelivery) }
    }

    // An invalid delivery interval also drops the cached interval before the error is rethrown
    private suspend fun handleCartError(error: Throwable): Nothing {
        if (error is QuaneDexNotValidException) {
            clearCachedInterval()
        }
        throw error
    }

    /**
     * The sum fields use toString on nullable values, so a missing sum becomes the text "null"
     * rather than an empty string.
     */
    private fun trackOrder(basketModel: BasketOrderModel, cart: Cart) {
        analyticsTracker.track(
            OrderPlaced(
                orderId = basketModel.id,
                delivery = cart.delivery.orEmpty(),
                payment = cart.payment.orEmpty(),
                dateReceipt = cart.properties?.dateReceipt.orEmpty(),
                intervalDelivery = cart.properties?.intervalDelivery.orEmpty(),
                cityId = cart.cityId.orEmpty(),
                shopId = cart.shopId.orEmpty(),
                sumBasket = cart.sum?.basket.toString(),
                sumDiscount = cart.sum?.discount.toString(),
                sumOverweight = cart.sum?.overweight.toString(),
                sumDelivery = cart.sum?.delivery.toString(),
                sumTotal = cart.sum?.total.toString(),
                promocode = cart.promocode?.name.orEmpty()
            )
        )
    }

    private suspend fun saveIntervalIfNeeded(cart: Cart, isSetInterval: Boolean) {
        if (isSetInterval.not()) {
            // Without isSetInterval, null is passed for both slot values, not the cart's own date
            // and interval.
            saveInterval(null, null)
        } else {
            saveInterval(cart.properties?.dateReceipt, cart.properties?.intervalDelivery)
        }
    }

    private suspend fun sendOrder(cachedCart: Cart): BasketOrderModel {
        // A cart that is not mapped valid is replaced by a new Cart that has only the verify flag
        // set.
        val cart = if (cachedCart.isMappedValid.not()) {
            Cart(isWalletPayNeedVerify = true)
        } else {
            cachedCart.copy(isWalletPayNeedVerify = true)
        }
        // refreshCart on the local source runs only after getCartTotals returns. A failed request
        // leaves the cached cart in place.
        return cartRemoteSource
            .getCartTotals(cart)
            .also { cartLocalSource.refreshCart() }
    }

    /**
     * Returns the same instance it wrote, so callers can chain the write with later steps.
     */
    private suspend fun updateCachedCart(cart: Cart): Cart {
        cartLocalSource.updateCart(cart)
        return cart
    }

    /**
     * A successful response that carries an interval warning is still treated as an error. It
     * throws QuaneDexNotValidException, which also clears the cached interval.
     */
    private suspend fun handleCartParamsResult(result: Result<CartParams>): CartParams = when (result) {
        is Result.Success -> result.result.run {
            if (warning is Warning.Interval) {
                handleCartError(QuaneDexNotValidException(warning.message))
            } else {
                // Params without an interval warning are returned unchanged.
                return@run this@run
            }
        }
        is Result.Failure -> handleCartError(result.error)
    }

    /**
     * Failures never return: handleCartError always throws, after clearing the cached interval for
     * QuaneDexNotValidException.
     */
    internal suspend fun handleCartResult(result: Result<Cart>): Cart = when (result) {
        is Result.Success -> result.result
        is Result.Failure -> handleCartError(result.error)
    }

    internal suspend fun fetchCachedCart(cart: Cart): Cart {
        val cachedCart = cartLocalSource.getCart()
        // Server data is kept, but the properties (date, interval, change) always come from the
        // cache.
        val requestCart = cart.copy(properties = cachedCart.properties)
        // When a promocode is applied in the cache, the server promocode keeps its other fields
        // but takes the cached name, or an empty name if the cache has none. A null server
        // promocode stays null.
        val updatedCart = if (isHasPromoCodeUseCaseDelegate.isPromocodeApplied(cachedCart).not()) {
            updateCachedCart(requestCart)
        } else {
            requestCart
                .run {
                    copy(
                        promocode = promocode?.copy(name = cachedCart.promocode?.name.orEmpty())
                    )
                }
                .let { updateCachedCart(it) }
        }
        return updatedCart.copy(warning = cart.warning)
    }

    companion object
}
