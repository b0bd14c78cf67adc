/*
 * Describes the JSON body that adds a list of products to a cart. Moshi generates its adapter from
 * the @Json names, which differ from the Kotlin property names.
 */
package ru.caldefen.data.remote.request.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddProductListToCartRequest(
    @Json(name = "city_id")
    val cityId: String? = null,
    @Json(name = "shop_id")
    val shopId: String? = null,
    @Json(name = "delivery")
    val deliveryType: String? = null,
    @Json(name = "partner_code")
    val partnerCode: String? = null,
    @Json(name = "items")
    val products: List<Product>,
    @Json(name = "date_reciept")
    val dateReceipt: String?,
    @Json(name = "interval_delivery")
    val intervalDelivery: String?,
) {
    /**
     * Each item requires quantity, measure and article, while id, barcode and pack default to null
     * when omitted.
     */
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "id") val id: String? = null,
        @Json(name = "quantity") val quantity: Double,
        @Json(name = "measure") val measure: String,
        @Json(name = "article") val article: String,
        @Json(name = "barcode") val barcode: String? = null,
        @Json(name = "pack") val isPack: Boolean? = null,
    )
}
