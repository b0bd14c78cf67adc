/*
 * Holds a code and a name; either may be left out at construction.
 */
package address2

data class AddressReference(
    val code: String = "",
    val name: String = "",
)
