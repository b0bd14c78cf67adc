package app.reply2

import ru.caldefen.domain.model.voiceassistant.product.VaProduct

/**
 * VoiceAssistantReply variant wrapping exactly one VaProduct alongside the type string.
 */
data class ProductReply(
    override val type: String,
    val product: VaProduct
) : VoiceAssistantReply()
