/*
 * Holds one feedback submission; every field defaults to empty or null.
 */
package feedback

data class Feedback(
    val phone: String = "",
    val userName: String? = null,
    val message: String = "",
    val filename: String? = null,
    val file: String? = null
)
