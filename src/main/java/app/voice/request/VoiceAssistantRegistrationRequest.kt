package app.voice.request

import serialization.JsonName

/**
 * Registration payload; each field is serialized under its JsonName key.
 */
data class VoiceAssistantRegistrationRequest(
    @field:JsonName("xml_id") val userId: String,
    @field:JsonName("access_token") val accessToken: String,
    @field:JsonName("ip") val ip: String?,
    @field:JsonName("version_app") val versionApp: String
)
