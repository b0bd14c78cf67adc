/*
 * Carries one basket order summary as preformatted strings plus overweight and discount flags,
 * implementing Identifiable through itemId.
 */
package voiceassistant3

import app.list.diff.Identifiable

data class VoiceAssistantBasketOrderUiModel(
    val type: String,
    override val itemId: String,
    val payment: String,
    val basket: String,
    val delivery: String,
    val discount: String,
    val overweight: String,
    val total: String,
    val weight: String,
    val isOverweight: Boolean,
    val isDiscount: Boolean
) : Identifiable
