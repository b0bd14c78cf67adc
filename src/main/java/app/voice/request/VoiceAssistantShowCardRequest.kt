/*
 * Request body carrying one id, serialized by Gson under the key id.
 */
package app.voice.request

import com.google.gson.annotations.SerializedName

data class VoiceAssistantShowCardRequest(
    @field:SerializedName("id") val id: String
)
