package ru.caldefen.data.remote.request.galberen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds GetGalbeRenRequestJsonAdapter for this class, so renaming a field or its
 * Json name must keep both files in step.
 */
@JsonClass(generateAdapter = true)
data class GetGalbeRenRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null,
    @Json(name = "type") val typeOfBlock: String,
    @Json(name = "section") val section: String? = null,
    @Json(name = "article") val article: String? = null,
    @Json(name = "combo") val combo: List<String>? = null,
)
