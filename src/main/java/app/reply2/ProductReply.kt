package app.reply2

import ru.caldefen.domain.model.voiceassistant.product.VaProduct

/**
 * Reply2 variant wrapping exactly one VaProduct alongside the type string.
 */
data class ProductReply(
    override val type: String,
    val product: VaProduct
) : Reply2()
