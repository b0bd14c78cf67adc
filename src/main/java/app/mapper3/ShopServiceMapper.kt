/*
 * Maps shop services to UI models, resolving each service's type from its name through the
 * injected ServiceTypeMapper and deriving the blue marker flag from that type.
 */
package app.mapper3

import app.deeplink.ServiceTypeMapper
import app.functions.Mapper
import ru.caldefen.domain.model.shop.ShopService
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

class ShopServiceMapper(private val shopServicesUtil: ServiceTypeMapper) :
    Mapper<List<ShopService>, List<ShopServiceUiModel>> {

    /**
     * The service name doubles as the item id, so two services with the same name share an id.
     */
    private fun mapService(shopService: ShopService): ShopServiceUiModel {
        val serviceName = shopService.name
        val serviceIcon = shopService.icon
        val servicePicture = shopService.pic
        val isChecked = shopService.isChecked
        // The type is resolved once and feeds both shopServiceType and the isOrderAndPickUp check.
        val type = shopServicesUtil.fromServiceName(serviceName)


        return ShopServiceUiModel(
            itemId = serviceName,
            icon = serviceIcon,
            pic = servicePicture,
            shopServiceType = type,
            isChecked = isChecked,
            isBlueMarkerColor = shopServicesUtil.isOrderAndPickUp(type)
        )
    }

override fun invoke(shopServices: List<ShopService>): List<ShopServiceUiModel> = shopServices.map{mapService(it)}
}
