/*
 * Basket request body with an id, a Double quantity and its measure.
 */
package app.voice.request

import com.google.gson.annotations.SerializedName

data class VoiceAssistantToBasketRequest(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("quantity") val quantity: Double,
    @field:SerializedName("measure") val measure: String
)
