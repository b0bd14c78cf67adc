/*
 * Maps a nullable list of domain shops to UI shops, renaming xmlId to id and hours to schedule.
 */
package app.mapper3

import app.functions.Mapper
import app.order.ui.ShopUi
import ru.caldefen.domain.model.shop.Shop

class ShopMapper: Mapper<List<Shop>?, List<ShopUi>?> {

    /**
     * Every mapped shop starts unselected.
     */
    private fun mapShop(shop: Shop): ShopUi {
        return ShopUi(
            id = shop.xmlId,
            name = shop.name,
            address = shop.address,
            schedule = shop.hours,
            type = shop.type,
            isChoosen = false,
            point = shop.point,
            distanceFromUser = shop.distanceFromUser,
            services = shop.services,
        )
    }

    /**
     * Null input passes through as null rather than as an empty list.
     */
    override fun invoke(shops: List<Shop>?): List<ShopUi>? =
        shops?.map { mapShop(it) }
}
