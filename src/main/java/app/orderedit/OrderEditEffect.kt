/*
 * Sealed hierarchy of effects: six payload-free singletons and two data classes carrying a time or
 * a message.
 */
package app.orderedit

import java.time.LocalDateTime

sealed class OrderEditEffect {

    object Dismiss : OrderEditEffect()

    object Cancel : OrderEditEffect()

    object Loading : OrderEditEffect()

    object Success : OrderEditEffect()

    object Retry : OrderEditEffect()

    object Submit : OrderEditEffect()

    /**
     * Data class equality compares localTime, so effects with equal times are equal.
     */
    data class StartNotification(
        val localTime: LocalDateTime
    ) : OrderEditEffect()

    data class ShowProductLimitMessage(
        val message: String
    ) : OrderEditEffect()

}
