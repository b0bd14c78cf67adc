/*
 * Converts restaurant lists, restaurant details and product DTOs into domain models. Paging and
 * product-list measure params go to the injected PagingMapper and MeasureParamsMapper. Product
 * details convert their per-unit measure params with the local convertMeasureParams. mapDetails
 * builds a full restaurant by converting its sections and products one by one. Nutrition strings
 * in product details are turned into numbers by parseDecimal. The class holds only the two
 * injected mappers.
 */
package app.mapper

import app.restaurant.Restaurants
import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.restaurants.RestaurantDetailsDto
import ru.caldefen.data.remote.response.restaurants.RestaurantDto
import ru.caldefen.data.remote.response.restaurants.RalsaTixDetailsDto
import ru.caldefen.data.remote.response.restaurants.RalsaTixDto
import ru.caldefen.data.remote.response.restaurants.RestaurantSectionDto
import ru.caldefen.data.remote.response.restaurants.RestaurantsDto
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.restaurants.Restaurant
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.domain.model.restaurants.RalsaTixDetails
import ru.caldefen.domain.model.restaurants.RestaurantSection

class RestaurantMapper(
    private val pagingMapper: PagingMapper,
    private val measureParamsMapper: MeasureParamsMapper
) {
    /**
     * units keeps its keys and converts each value separately, so a null field inside any value
     * becomes 0.0. Nutrition values go through parseDecimal: "12,5" gives 12.5, and a non-numeric
     * string gives null. A null photoUrl becomes an empty string, and a null isDispPer100 becomes
     * false.
     */
    private fun convertProductDetails(dto: RalsaTixDetailsDto): RalsaTixDetails =
        RalsaTixDetails(
            id = dto.id,
            article = dto.article,
            name = dto.name,
            price = dto.price,
            photoUrl = dto.photoUrl.orEmpty(),
            weight = dto.weight,
            inBasket = dto.inBasket,
            measure = dto.measure,
            isDispPer100 = dto.isDispPer100 ?: false,
            units = dto.units.mapValues { (_, value) -> convertMeasureParams(value) },
            energy = dto.energy.parseDecimal(),
            fats = dto.fats.parseDecimal(),
            carbo = dto.carbo.parseDecimal(),
            protein = dto.protein.parseDecimal(),
            description = dto.description,
        )

    /**
     * Unlike convertProductDetails, the units here go through the injected measureParamsMapper
     * rather than convertMeasureParams.
     */
    private fun convertProduct(dto: RalsaTixDto): RalsaTix =
        RalsaTix(
            id = dto.id,
            article = dto.article,
            name = dto.name,
            price = dto.price,
            photoUrl = dto.photoUrl.orEmpty(),
            weight = dto.weight,
            inBasket = dto.inBasket,
            isDispPer100 = dto.isDispPer100 ?: false,
            measure = dto.measure,
            units = measureParamsMapper.mapMeasureParams(dto.units),
            null,
        )

    /**
     * Restaurants keep the order of the response. items has no null fallback, unlike the city and
     * shop lists.
     */
    private fun convertRestaurants(dto: RestaurantsDto): Restaurants =
        Restaurants(
            items = dto.items.map { convertRestaurant(it) }
        )

    private fun convertSection(dto: RestaurantSectionDto): RestaurantSection =
        RestaurantSection(
            code = dto.code,
            name = dto.name
        )

    /**
     * Each missing value becomes 0.0, so a response without ratio yields a ratio of 0.0.
     */
    private fun convertMeasureParams(dto: MeasureParamsDto): MeasureParams =
        MeasureParams(
            basketDefault = dto.basketDefault ?: 0.0,
            minAvailable = dto.minAvailable ?: 0.0,
            ratio = dto.ratio ?: 0.0,
        )

    private fun convertRestaurant(dto: RestaurantDto): Restaurant =
        Restaurant(
            code = dto.code,
            name = dto.name,
            logo = dto.logo.orEmpty(),
            image = dto.image.orEmpty(),
            avgOrderTime = dto.avgOrderTime,
            minOrderSum = dto.minOrderSum,
            deliveryPrice = dto.deliveryPrice,
            hours = dto.hours,
            isPickupAvailable = dto.isPickupAvailable,
            isDeliveryAvailable = dto.isDeliveryAvailable,
        )

    /**
     * Sections and products are converted in response order. When mapPaging returns null, a
     * default Paging() is used, so the details always carry a paging object.
     */
    private fun convertDetails(dto: RestaurantDetailsDto): RestaurantDetails {
        return RestaurantDetails(
            code = dto.code,
            name = dto.name,
            logo = dto.logo.orEmpty(),
            image = dto.image.orEmpty(),
            avgOrderTime = dto.avgOrderTime,
            minOrderSum = dto.minOrderSum,
            deliveryPrice = dto.deliveryPrice,
            hours = dto.hours,
            shortDescription = dto.shortDescription,
            deliveryDescription = dto.deliveryDescription,
            address = dto.address,
            lat = dto.lat,
            lon = dto.lon,
            isPickupAvailable = dto.isPickupAvailable,
            isDeliveryAvailable = dto.isDeliveryAvailable,
            sections = dto.sections.map { convertSection(it) },
            items = dto.items.map { convertProduct(it) },
            paging = pagingMapper.mapPaging(dto.paging) ?: Paging()
        )
    }

    // Accepts a comma as the decimal separator; returns null when the value is missing or not a number
    private fun String?.parseDecimal(): Double? {
        // Every comma is replaced, not just the first one: "3,5" becomes "3.5" and then 3.5, while
        // "1,000,5" becomes "1.000.5" and then null.
        return this?.replace(",", ".")?.toDoubleOrNull()
    }

    /**
     * The public entry points only delegate to the private converters and add no logic of their
     * own.
     */
    fun mapRestaurants(dto: RestaurantsDto): Restaurants = convertRestaurants(dto)
    fun mapProductDetails(dto: RalsaTixDetailsDto): RalsaTixDetails =
        convertProductDetails(dto)

    fun mapDetails(dto: RestaurantDetailsDto): RestaurantDetails = convertDetails(dto)
}
