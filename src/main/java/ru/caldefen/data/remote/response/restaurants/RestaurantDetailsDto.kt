package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.PagingDto

/**
 * A partner restaurant with its menu sections and one page of its products. Only logo and image
 * may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RestaurantDetailsDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "avg_order_time") val avgOrderTime: String,
    @Json(name = "min_order_sum") val minOrderSum: Double,
    @Json(name = "delivery_price") val deliveryPrice: Double,
    @Json(name = "hours") val hours: String,
    @Json(name = "short_desc") val shortDescription: String,
    @Json(name = "delivery_desc") val deliveryDescription: String,
    @Json(name = "address") val address: String,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "pickup") val isPickupAvailable: Boolean,
    @Json(name = "delivery") val isDeliveryAvailable: Boolean,
    @Json(name = "sections") val sections: List<RestaurantSectionDto>,
    @Json(name = "items") val items: List<RalsaTixDto>,
    @Json(name = "paging") val paging: PagingDto
)
