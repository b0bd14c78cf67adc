/*
 * Converts shop responses into models: shop lists with their reference data, single shops and the
 * closest shop. mapShops runs each shop through convertShop and the references through
 * convertReferences. convertReferences reuses the public mapShopTypes and mapShopServices. Those
 * list helpers return null for null input, while the aggregate converters replace null with empty
 * lists or default objects. The class has no fields.
 */
package app.mapper

import app.shops3.ClosestShop
import app.shops3.Shops
import app.shops3.ShopsReferences
import app.shops3.ShopType
import ru.caldefen.data.remote.response.shop.ClosestShopDto
import ru.caldefen.data.remote.response.shop.ShopDto
import ru.caldefen.data.remote.response.shop.ShopServiceDto
import ru.caldefen.data.remote.response.shop.ShopTypeDto
import ru.caldefen.data.remote.response.shop.ShopsDto
import ru.caldefen.data.remote.response.shop.ShopsReferencesDto
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService

class ShopMapper {
    /**
     * The closest shop's id is taken from xmlId, the same field that convertShop keeps as xmlId.
     */
    private fun convertClosestShop(dto: ClosestShopDto): ClosestShop {
        return ClosestShop(
            id = dto.xmlId,
            cityId = dto.cityId,
            name = dto.name,
            address = dto.address,
        )
    }

    /**
     * A null shop list becomes empty, and missing references become a default ShopsReferences().
     */
    private fun convertShops(dto: ShopsDto): Shops {
        return Shops(
            shops = dto.shops.orEmpty().map { convertShop(it) },
            shopsReferences = dto.shopsReferences
                ?.let { convertReferences(it) } ?: ShopsReferences(),
        )
    }

    private fun convertShopService(dto: ShopServiceDto): ShopService {
        return ShopService(
            name = dto.name,
            icon = dto.icon,
            pic = dto.pic,
        )
    }

    private fun convertShopType(dto: ShopTypeDto): ShopType {
        return ShopType(
            name = dto.name,
            icon = dto.icon,
        )
    }

    /**
     * services and pics are copied as given. A null intervals map becomes an empty map, and a null
     * xmlId becomes an empty string.
     */
    private fun convertShop(dto: ShopDto): Shop {
        return Shop(
            services = dto.services,
            pics = dto.pics,
            intervals = dto.intervals ?: emptyMap(),
            xmlId = dto.xmlId.orEmpty(),
            region = dto.region,
            city = dto.city,
            name = dto.name,
            type = dto.type,
            address = dto.address,
            metro = dto.metro,
            hours = dto.hours,
            lat = dto.lat,
            lng = dto.lng,
            isForPickup = dto.isForPickup
        )
    }

    /**
     * The helpers return null for a null list, so orEmpty turns that into an empty list here.
     */
    private fun convertReferences(dto: ShopsReferencesDto): ShopsReferences {
        return ShopsReferences(
            shopTypes = mapShopTypes(dto.shopTypes).orEmpty(),
            shopServices = mapShopServices(dto.shopServices).orEmpty()
        )
    }

    /**
     * Null input yields null rather than an empty list. Otherwise every item is converted and its
     * order is kept.
     */
    fun mapShopServices(items: List<ShopServiceDto>?): List<ShopService>? {
        return items?.map { dto -> convertShopService(dto) }
    }

    fun mapShopTypes(items: List<ShopTypeDto>?): List<ShopType>? {
        return items?.map { dto -> convertShopType(dto) }
    }


    /**
     * The public single-item mappers only delegate to their private converters.
     */
    fun mapShop(dto: ShopDto): Shop = convertShop(dto)

    fun mapShops(dto: ShopsDto): Shops = convertShops(dto)

    fun mapReferences(dto: ShopsReferencesDto): ShopsReferences = convertReferences(dto)

    fun mapClosestShop(dto: ClosestShopDto): ClosestShop = convertClosestShop(dto)
}
