/*
 * Holds one optional token, which is null unless a value is given.
 */
package registration

data class FetchSmsModel(
    val token: String? = null
)
