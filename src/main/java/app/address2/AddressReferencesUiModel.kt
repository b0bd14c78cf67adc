/*
 * Wraps a list of AddressReferenceUiModel options, empty by default.
 */
package app.address2

data class AddressReferencesUiModel(
    val addParamsDelivery: List<AddressReferenceUiModel> = emptyList()
)
