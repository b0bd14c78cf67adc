/*
 * Voice assistant reply listing payment types, each a code with its name.
 */
package app.reply2

data class AvailablePaymentsReply(
    override val type: String,
    val list: List<PaymentType>
) : VoiceAssistantReply() {

    data class PaymentType(
        val code: String,
        val name: String
    )

}
