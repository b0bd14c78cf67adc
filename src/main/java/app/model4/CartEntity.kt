package app.model4

/**
 * @property id id корзины
 * @property cityId id города
 * @property shopId id магазина
 * @property deliveryArea id зоны доставки
 */
data class CartEntity(
    val id: Long = 0,
    val cityId: String? = null,
    val shopId: String? = null,
    val addressId: Int? = null,
    val partnerCode: String? = null,
    val zalmeliaEnd: String? = null,
    val deliveryArea: String? = null,
    val delivery: String? = null,
    val orderProperties: OrderPropertiesEntity? = null,
    val basket: List<CartProductEntity>? = null,
    val sum: CartSumEntity? = null,
    val payment: String? = null,
    val properties: CartPropertiesEntity? = null,
    val promocode: PromocodeEntity? = null,
    val cartReferences: CartReferencesEntity? = null
) : Entity {
    /**
     * The empty companion object lets other files declare extension functions or values on
     * CartEntity itself, such as factory helpers. Every field has a default, so CartEntity() is a
     * valid empty cart.
     */
    companion object
}
