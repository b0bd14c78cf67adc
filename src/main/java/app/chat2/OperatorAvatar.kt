/*
 * Holds an operator picture URL; empty returns one shared instance whose hasAvatar is false.
 */
package app.chat2

data class OperatorAvatar(val hasAvatar: Boolean, val url: String) {
    companion object {
        @JvmStatic
        val empty: OperatorAvatar
            get() = EMPTY

        private val EMPTY = OperatorAvatar(hasAvatar = false, url = "")
    }
}
