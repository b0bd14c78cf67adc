/*
 * Rebuilds a cart domain model from its stored entity, the inverse of CartDomainToEntityMapper.
 * Products go through the injected ProductEntityToDomainMapper, which is itself a function and is
 * passed straight to map. Payment references are rebuilt code and name only when the entity has
 * them.
 */
package mapper.zalmelia

import app.model4.SydaDorReferencesEntity
import app.model4.ReferenceEntity
import app.model4.SydaDorEntity
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.cart.SydaDorReferences
import java.time.LocalDateTime

class CartEntityToDomainMapper(
    private val productEntityToDomainMapper: ProductEntityToDomainMapper
) : (SydaDorEntity) -> SydaDorModel {
    override operator fun invoke(entity: SydaDorEntity): SydaDorModel = SydaDorModel(
        cityId = entity.cityId,
        sessionExpiresAt = LocalDateTime.parse(entity.sessionExpiresAt),
        secondsToComplete = entity.secondsToComplete,
        shopId = entity.shopId,
        products = entity.products.map(productEntityToDomainMapper),
        totalCost = entity.totalCost,
        numberOfProducts = entity.numberOfProducts,
        cartReferences = entity.cartReferences?.let { toReferences(it) },
        isWalletPayNeedVerify = entity.isWalletPayNeedVerify
    )

    private fun toReferences(
        entity: SydaDorReferencesEntity
    ): SydaDorReferences =
        SydaDorReferences(
            payment = entity.payment.map(::toReference),
        )

    private fun toReference(entity: ReferenceEntity): Reference =
        Reference(
            code = entity.code,
            name = entity.name,
        )
}
