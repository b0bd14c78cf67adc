/*
 * Wraps a domain Cart with a type string to form a reply.
 */
package app.reply2

import ru.caldefen.domain.model.cart.Cart

data class BasketOrderReply(
    override val type: String,
    val cart: Cart
) : VoiceAssistantReply()
