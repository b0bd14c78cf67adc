/*
 * Wraps a list of address references, empty unless a list is given.
 */
package address2

data class AddressReferences(
    val addParamsDelivery: List<AddressReference> = emptyList(),
)
