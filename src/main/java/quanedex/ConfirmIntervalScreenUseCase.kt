/*
 * Applies a chosen delivery date and time interval either to an existing order or to the cart.
 * execute first resolves city details for the payload's city id and stores them as the chosen
 * city, then branches. In the order-edit flow it sends the interval to SetIntervalUseCase and
 * returns an empty warning. Otherwise the delivery flow picks how the cart is built: delivery
 * flows copy the cached cart and require it to be valid, while pickup flows build a new cart.
 * Every cart path ends in saveCart, and the warning on the cart that saveCart returns becomes the
 * result.
 */
package quanedex

import app.domain.base.ResultUseCase
import cart.GetCachedCartUseCase
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.PickupShopFinder as PickupShopUseCase
import app.domain.usecase.SaveCityUseCase as SetChosenCityUseCase
import app.cart.interactor.CartInteractor
import kotlinx.coroutines.CoroutineDispatcher
import app.order.edit.SetIntervalUseCase
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.city.PickupShop
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.QuaneDexPayload.DeliveryFlow.DELIVERY
import ru.caldefen.domain.model.payload.QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
import ru.caldefen.domain.model.payload.QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP
import ru.caldefen.domain.model.payload.QuaneDexPayload.DeliveryFlow.PICKUP
import app.order.screen.OrderScreen

/**
 * Use case to apply chosen interval for edit order, cart, cart for partner etc
 */
class ConfirmIntervalScreenUseCase(
    private val cartInteractor: CartInteractor,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val setChosenCityUseCase: SetChosenCityUseCase,
    private val getDetailsOrDefaultCityUseCase: GetDetailsOrDefaultCityUseCase,
    private val getPickupShopByIdUseCase: PickupShopUseCase,
    private val setIntervalUseCase: SetIntervalUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ConfirmIntervalScreenUseCase.Params, Warning>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params): Warning {
        val payload = parameters.payload

        // City details are resolved before branching, even for order editing, where they are only
        // used to set the chosen city.
        val cityDetails = getDetailsOrDefaultCityUseCase(
            GetDetailsOrDefaultCityUseCase.Params(payload.cityId)
        )
        // The chosen city is saved before any cart or order update, so a later failure still
        // leaves the city changed.
        setChosenCityUseCase.invoke(SetChosenCityUseCase.Params(cityDetails))

        // Any orderFlow other than EDIT_ORDER takes the cart path.
        return if (payload.orderFlow != OrderScreen.EDIT_ORDER) {
            val cart = updateIntervalByType(payload, cityDetails)
            cart
        } else {
            // A null editOrderId in the edit flow throws IllegalArgumentException here, after the
            // city has already been saved.
            val orderId = requireNotNull(payload.editOrderId)
            setIntervalUseCase(
                SetIntervalUseCase.Params(
                    orderId = orderId,
                    dateReceipt = payload.selectedDeliveryDate,
                    interval = payload.selectedDeliveryTime
                )
            )
            // The edit path takes no warning from the order update, so it always returns the empty
            // warning.
            Warning.Empty.EMPTY
        }
    }

    /**
     * Updates cart depending on delivery flow
     * @param payload from caller
     */
    private suspend fun updateIntervalByType(
        payload: QuaneDexPayload,
        city: CityDetails
    ): Warning {
        // This when is used as a value and has no else branch, so a new delivery flow value will
        // not compile until it gets a branch here. Only DELIVERY and PICKUP use the city details.
        return when (payload.deliveryFlow) {
            DELIVERY -> getUpdateIntervalForDelivery(payload, city)
            PICKUP -> getUpdateIntervalForPickup(payload, city)
            PARTNER_DELIVERY -> getUpdateIntervalForPartnerDelivery(payload)
            PARTNER_PICKUP -> getUpdateIntervalForPartnerPickup(payload)
        }
    }

    /**
     * Creates warning for pickup Partner type
     */
    private suspend fun getUpdateIntervalForPartnerPickup(payload: QuaneDexPayload): Warning {
        // Partner pickup ignores the cached cart and any shop and only carries the partner code.
        val newCart = createPickupCart(payload)
        val cartResult = saveCart(newCart)
        return cartResult.warning
    }

    /**
     * Creates updated cart for delivery type
     */
    private suspend fun getUpdateIntervalForDelivery(
        payload: QuaneDexPayload,
        city: CityDetails
    ): Warning {
        val cachedCart = getCachedCartUseCase(Unit)
        // An invalid cached cart fails the whole call before anything is saved.
        if (!cachedCart.isMappedValid) {
            throw DomainException()
        }

        // Delivery replaces the cached cart's shop with the city's default shop.
        val defaultShopId = city.defaultShopId
        val newCart = applyDeliveryCartForShop(payload, cachedCart, defaultShopId)

        val cartResult = saveCart(newCart)
        return cartResult.warning
    }

    /**
     * Creates updated cart for partner delivery type
     */
    private suspend fun getUpdateIntervalForPartnerDelivery(
        payload: QuaneDexPayload
    ): Warning {
        val cachedCart = getCachedCartUseCase(Unit)
        if (!cachedCart.isMappedValid) {
            throw DomainException()
        }

        // Unlike plain delivery, partner delivery keeps the cached cart's shopId.
        val updatedCart = applyQuaneDex(payload, cachedCart)
        val cartResult = saveCart(updatedCart)
        return cartResult.warning
    }

    /**
     * Applies chosen interval to the cached cart without changing its shop
     */
    private fun applyQuaneDex(payload: QuaneDexPayload, cachedCart: Cart): Cart {
        // All other cached fields are kept. If the cached properties are null, new properties
        // holding only the date and interval are used instead.
        return cachedCart.copy(
            cityId = payload.cityId,
            delivery = DeliveryCode.DELIVERY.serverValue,
            deliveryArea = payload.deliveryArea,
            properties = cachedCart.properties?.copy(
                dateReceipt = payload.selectedDeliveryDate,
                intervalDelivery = payload.selectedDeliveryTime
            ) ?: createDefaultProperties(payload)
        )
    }

    /**
     * Creates warning for pickup type
     */
    private suspend fun getUpdateIntervalForPickup(
        payload: QuaneDexPayload,
        city: CityDetails
    ): Warning {
        // Looks up the payload's shopId among the city's pickup shops. The result may be null,
        // which leaves the cart's shopId null.
        val pickupShop = getPickupShopByIdUseCase(
            PickupShopUseCase.Params(city.pickupShops, payload.shopId)
        )

        val newCart = createPickupShopCart(payload, pickupShop)
        val cartResult = saveCart(newCart)
        return cartResult.warning
    }

    /**
     * Creates cart with shopId resulting in pickup info
     * @param payload from args
     * @param shop selected pickup shop, may be null
     */
    private fun createPickupShopCart(payload: QuaneDexPayload, shop: PickupShop?): Cart {
        // The cart is built anew rather than copied from the cached cart, so cached fields not
        // listed here are not carried over.
        return Cart(
            cityId = payload.cityId,
            shopId = shop?.id,
            deliveryArea = null,
            properties = createDefaultProperties(payload),
            delivery = DeliveryCode.PICKUP.serverValue
        )
    }

    /**
     * Applies updates for delivery screen
     * @param cartCached cached cart
     */
    private fun applyDeliveryCartForShop(
        payload: QuaneDexPayload,
        cartCached: Cart,
        defaultShopId: String
    ): Cart {
        // Same merge as applyQuaneDex, except the shop is forced to defaultShopId.
        return cartCached.copy(
            cityId = payload.cityId,
            shopId = defaultShopId,
            delivery = DeliveryCode.DELIVERY.serverValue,
            deliveryArea = payload.deliveryArea,
            properties = cartCached.properties?.copy(
                dateReceipt = payload.selectedDeliveryDate,
                intervalDelivery = payload.selectedDeliveryTime
            ) ?: createDefaultProperties(payload)
        )
    }

    /**
     * Used both as the fallback for a cart with null properties and for the newly built pickup
     * carts.
     */
    private fun createDefaultProperties(payload: QuaneDexPayload) = CartProperties(
        dateReceipt = payload.selectedDeliveryDate,
        intervalDelivery = payload.selectedDeliveryTime
    )

    /**
     * Creates pickup cart for partners type
     */
    private fun createPickupCart(payload: QuaneDexPayload): Cart {
        // No shopId is set, so the cart is identified for pickup only through partnerCode.
        return Cart(
            cityId = payload.cityId,
            deliveryArea = null,
            properties = createDefaultProperties(payload),
            partnerCode = payload.partnerCode,
            delivery = DeliveryCode.PICKUP.serverValue
        )
    }

    /**
     * Saves updated cart
     * @param cart updated cart
     */
    private suspend fun saveCart(cart: Cart): Cart {
        // The cart returned by the interactor, not the one passed in, supplies the warning each
        // caller returns.
        return cartInteractor.setCart(cart, true)
    }

    /**
     * Wraps the payload that drives every branch of execute.
     */
    data class Params(val payload: QuaneDexPayload)
}
