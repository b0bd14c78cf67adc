/*
 * Delivery states of a user message, declared as SENDING, SENT, READ, so ordinals follow that
 * order.
 */
package app.chat2

enum class MessageStatus {
    SENDING,
    SENT,
    READ
}
