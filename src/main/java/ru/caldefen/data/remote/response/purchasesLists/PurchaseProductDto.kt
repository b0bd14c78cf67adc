/*
 * Describes one product in a purchase list as decoded from JSON. Snake_case keys map onto Kotlin
 * properties, some with different names, such as "stickers" to productPropertyNames and "id" to
 * productId. Non-null properties without defaults must appear in the payload. Nullable ones, such
 * as oldPrice, percent, rating or hint, may be absent or null.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * Moshi generates this class's adapter at compile time. The "units" key is read as a JSON object
 * with string keys, whose values decode as MeasureParamsDto.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductDto(
  @Json(name = "id") val productId: String,
  @Json(name = "article") val article: String,
  @Json(name = "name") val productName: String,
  @Json(name = "price") val price: Double,
  @Json(name = "old_price") val oldPrice: Double?,
  @Json(name = "percent") val percent: Int?,
  @Json(name = "is_disp_per_100") val isDispPer100: Boolean,
  @Json(name = "units") val units: Map<String, MeasureParamsDto>,
  @Json(name = "avg_weight") val avgWeight: Double?,
  @Json(name = "favorite") val isFavorite: Boolean,
  @Json(name = "available") val isAvailable: Boolean,
  @Json(name = "buy_in_shop") val isBuyInShop: Boolean,
  @Json(name = "stickers") val productPropertyNames: List<String>,
  @Json(name = "pic") val pic: String,
  @Json(name = "kick_in") val kickIn: Boolean?,
  @Json(name = "club_in") val clubIn: Boolean?,
  @Json(name = "hint") val hint: String?,
  @Json(name = "hide_price") val hidePrice: Boolean?,
  @Json(name = "rating") val rating: Double?,
  @Json(name = "reviews") val reviews: Int,
  @Json(name = "is_in_piece") val isInPiece: Boolean,
  @Json(name = "measure") val measure: String,
  @Json(name = "quantity") val quantity: Double
)
