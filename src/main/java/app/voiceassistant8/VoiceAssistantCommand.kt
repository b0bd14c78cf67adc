/*
 * Defines the closed set of commands for the voice assistant: dismiss, or open a payment or
 * product widget.
 */
package app.voiceassistant8

import ru.caldefen.domain.model.voiceassistant.product.VaProduct

sealed class VoiceAssistantCommand {
    object Dismiss : VoiceAssistantCommand()
    data class OpenPaymentWidget(val orderId: Int) : VoiceAssistantCommand()
    data class OpenProductWidget(val product: VaProduct) : VoiceAssistantCommand()
}
