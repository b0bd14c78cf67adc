/*
 * Picks the first shop in the list whose id equals shopId; duplicates resolve by list order, and
 * no match yields null.
 */
package app.domain.usecase

import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.city.PickupShop

class PickupShopFinder : SyncUseCase<PickupShopFinder.Params, PickupShop?>() {

    data class Params(val pickupShops: List<PickupShop>,
                      val shopId: String)

    override fun run(parameters: Params): PickupShop? {
        return parameters.pickupShops.firstOrNull { it.id == parameters.shopId }
    }
}
