/*
 * Pairs a numeric id with an action string as a single immutable value.
 */
package address2

data class AddressModifyModel(
    val id: Int,
    val action: String,
)
