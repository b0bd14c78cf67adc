/*
 * Defines the voice assistant actions as a sealed hierarchy, so a when over it can list every
 * subtype without an else branch.
 */
package app.voiceassistant8

/**
 * Действия голосового ассистента.
 */
sealed class VoiceAssistantAction {

    data class StartVoiceAssistantAction(
        val userId: String,
        val accessToken: String,
        val versionApp: String,
        val ip: String?,
    ) : VoiceAssistantAction()

    data class ShowProductVoiceAssistantAction(
        val id: String
    ): VoiceAssistantAction()

    /**
     * quantity is a Double, so fractional amounts can be sent with their measure.
     */
    data class AddProductVoiceAssistantAction(
        val id: String,
        val quantity: Double,
        val measure: String
    ): VoiceAssistantAction()
}
