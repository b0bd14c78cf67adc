/*
 * One-off effects for the pager screen, either a text message or an error with optional ErrorInfo.
 */
package ui.lannevan

import app.error2.ErrorInfo

sealed class LanneVanEffect {
    /**
     * Equality and hashCode go by message alone, so two instances whose message is null compare
     * equal.
     */
    class ShowMessage protected constructor() : LanneVanEffect() {
        var message: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowMessage) return false
            return message == other.message
        }

        override fun hashCode(): Int = message?.hashCode() ?: 0

        override fun toString(): String = "ShowMessage(message=$message)"
    }
    data class ShowError(val error: ErrorInfo?) : LanneVanEffect()
}
