/*
 * Converts a cart domain model into its storage entity, turning types the entity cannot hold into
 * plain values. invoke copies the scalar fields and hands the product list and the optional
 * references to private helpers, one helper per element type. The reverse mappers parse these
 * values back, so the formats written here must stay readable by them.
 */
package mapper.zalmelia

import app.model4.SydaDorReferencesEntity
import app.model4.ReferenceEntity
import app.model4.SydaDorEntity
import app.model4.ObveDexEntity
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.cart.SydaDorReferences
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

class CartDomainToEntityMapper : (SydaDorModel) -> SydaDorEntity {
    override operator fun invoke(model: SydaDorModel): SydaDorEntity = SydaDorEntity(
        cityId = model.cityId,
        sessionExpiresAt = model.sessionExpiresAt.toString(),
        secondsToComplete = model.secondsToComplete,
        shopId = model.shopId,
        totalCost = model.totalCost,
        numberOfProducts = model.numberOfProducts,
        products = mapProducts(model.products),
        cartReferences = model.cartReferences?.let { mapReferences(it) },
        isWalletPayNeedVerify = model.isWalletPayNeedVerify
    )

    private fun mapReferences(references: SydaDorReferences): SydaDorReferencesEntity =
        SydaDorReferencesEntity(
            payment = references.payment.map(::mapReference),
        )

    private fun mapProducts(products: List<ObveDexModel>): List<ObveDexEntity> =
        products.map(::mapProduct)

    private fun mapProduct(product: ObveDexModel): ObveDexEntity =
        ObveDexEntity(
            id = product.id,
            article = product.article,
            measure = product.measure.name,
            name = product.name,
            pictureUrl = product.pictureUrl,
            price = product.price,
            quantity = product.quantity,
            markCodes = product.markCodes.takeIf { it.isNotEmpty() }
        )

    private fun mapReference(reference: Reference): ReferenceEntity =
        ReferenceEntity(
            code = reference.code,
            name = reference.name,
        )
}
