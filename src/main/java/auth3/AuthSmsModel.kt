/*
 * Holds an optional token, null by default, plus two required date strings.
 */
package auth3

data class AuthSmsModel(
    val token: String? = null,
    val dateEnd: String,
    val dateNow: String
)
