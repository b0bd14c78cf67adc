/*
 * Describes one subscription ticket as it arrives in JSON, so that Moshi can read it into a Kotlin
 * object. Nested conditions, products and blocks are read by their own DTO types. Every date and
 * color stays a raw string here.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionTicketDto(
    @Json(name = "article") val article: String,
    @Json(name = "conditions") val conditions: List<SubscriptionConditionDto> = emptyList(),
    @Json(name = "description") val description: String,
    @Json(name = "detailed_conditions") val detailedConditions: String,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "expiration_date") val expirationDate: String,
    @Json(name = "expiration_days") val expirationDays: Int,
    @Json(name = "first_color") val firstColor: String,
    @Json(name = "id") val id: String,
    @Json(name = "image") val image: String? = null,
    @Json(name = "is_subscription_active") val isSubscriptionActive: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "products") val products: List<SubscriptionProductDto> = emptyList(),
    @Json(name = "second_color") val secondColor: String,
    @Json(name = "shop") val shop: String,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "dashboard_image") val dashboardImage: String? = null,
    @Json(name = "dashboard_icon") val dashboardIcon: String? = null,
    @Json(name = "dashboard_subtitle") val dashboardSubtitle: String,
    @Json(name = "blocks") val blocks: List<SubscriptionTicketBlocksDto> = emptyList(),
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "button_text") val buttonText: String,
    @Json(name = "button_color") val buttonColor: String,
    @Json(name = "categories_selected") val isCategoriesSelected: Boolean,
    @Json(name = "can_change_categories") val canChangeCategories: Boolean?,
    @Json(name = "display_in_block") val displayInSubscriptionsBlock: Boolean,
)
