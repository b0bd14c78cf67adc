/*
 * JSON payload holding a non-null list of RateVariantDto values under the key refs.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.request.rate.RateVariantDto

@JsonClass(generateAdapter = true)
data class GetFeedbackVariantsRequest(
    @Json(name = "refs")
    val refs: List<RateVariantDto>
)
