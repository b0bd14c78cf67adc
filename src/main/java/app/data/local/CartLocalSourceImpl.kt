/*
 * Keeps the locally stored cart behind the CartService interface, reading and writing it through
 * the DAO and converting between the stored entity and the domain Cart with the two mappers.
 * Observers get a flow of CartState where a missing entity becomes Empty and repeated equal states
 * are dropped. Most writes follow one pattern: load the current entity or a default CartEntity,
 * copy it with changed fields, then insert it back.
 */
package app.data.local

import app.address4.CartEntityDao
import app.api2.CartService
import app.cart.mapping2.CartToEntityMapper
import app.cart.mapping2.EntityToCartMapper
import app.model4.CartEntity
import app.model4.CartPropertiesEntity
import app.model4.PromocodeEntity
import app.storage.orElse
import basket.CartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.caldefen.domain.model.cart.Cart

class CartLocalSourceImpl(
    private val cartDao: CartEntityDao,
    private val cartEntityToDomainMapper: EntityToCartMapper,
    private val cartDomainToEntityMapper: CartToEntityMapper
) : CartService {

    override fun observeCart(): Flow<CartState?> {
        return getCartEntityFlow().map {
            it.toCartResult()
        }.distinctUntilChanged()
    }

    private fun getCartEntityFlow(): Flow<CartEntity?> =
        cartDao.observeCartEntities()

    /**
     * A null entity maps to CartState.Empty and any other to Filled with the mapped domain cart,
     * so the result is never null even though the type allows it.
     */
    private fun CartEntity?.toCartResult(): CartState? {
        return this?.let {
            CartState.Filled(cartEntityToDomainMapper.invoke(it))
        } ?: CartState.Empty
    }

    override suspend fun refreshCart() {
        // Only deletes the stored entities; nothing is written back here.
        cartDao.clearCartEntities()
    }

    /**
     * Items are kept: only addressId is set to null and dateReceipt and intervalDelivery are
     * blanked, while other property fields survive through copy.
     */
    override suspend fun clearCart() {
        cartDao
            .getCartEntity()
            .orElse(CartEntity())
            .also { cartEntity ->
                val properties = cartEntity.properties
                val newProperties = if (properties == null) {
                    CartPropertiesEntity(
                        dateReceipt = "",
                        intervalDelivery = "",
                    )
                } else {
                    properties.copy(
                        dateReceipt = "",
                        intervalDelivery = "",
                    )
                }
                cartDao.insertCartEntity(
                    cartEntity.copy(
                        addressId = null,
                        properties = newProperties
                    )
                )
            }
    }

    override suspend fun updateCart(cart: Cart) {
        cartDao.insertCartEntity(cartDomainToEntityMapper.invoke(cart))
    }

    override suspend fun setDeliveryType(deliveryType: String?) {
        // Unlike the slot fields, a null deliveryType is stored as null rather than replaced by an
        // empty string.
        cartDao.getCartEntity().orElse(CartEntity()).also {
            cartDao.insertCartEntity(it.copy(delivery = deliveryType))
        }
    }

    override suspend fun applyPromoCode(promo: String) {
        cartDao
            .getCartEntity()
            .orElse(
                CartEntity(
                    promocode = PromocodeEntity(promo)
                )
            )
            .also {
                // An empty promo writes nothing, so it cannot remove an existing code; with no
                // stored cart the fallback already holds the promo and is inserted.
                if (promo.isNotEmpty()) {
                    cartDao.insertCartEntity(
                        it.copy(
                            promocode = PromocodeEntity(promo)
                        )
                    )
                }
            }
    }

    override suspend fun setDeliverySlot(dateReceipt: String?, intervalDelivery: String?) {
        cartDao
            .getCartEntity()
            .orElse(CartEntity())
            .also { cartEntity ->
                val properties = cartEntity.properties
                // Null arguments are stored as empty strings, e.g. setDeliverySlot(null, "10-12")
                // gives dateReceipt "" and intervalDelivery "10-12".
                val newProperties = if (properties == null) {
                    CartPropertiesEntity(
                        dateReceipt = dateReceipt ?: "",
                        intervalDelivery = intervalDelivery ?: ""
                    )
                } else {
                    properties.copy(
                        dateReceipt = dateReceipt ?: "",
                        intervalDelivery = intervalDelivery ?: ""
                    )
                }
                cartDao.insertCartEntity(
                    cartEntity.copy(
                        properties = newProperties
                    )
                )
            }
    }

    override suspend fun getCart(): Cart {
        // With no stored entity a default Cart() is returned, so callers never receive null.
        return cartDao.getCartEntity()?.let {
            cartEntityToDomainMapper.invoke(it)
        } ?: run {
            Cart()
        }
    }
}
