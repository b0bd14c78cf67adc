/*
 * Voice assistant registration body; Gson maps userId to the JSON key xml_id, and only ip may be
 * null.
 */
package app.voice.request

import com.google.gson.annotations.SerializedName

data class VoiceAssistantRegistrationRequest(
    @field:SerializedName("xml_id") val userId: String,
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("ip") val ip: String?,
    @field:SerializedName("version_app") val versionApp: String
)
