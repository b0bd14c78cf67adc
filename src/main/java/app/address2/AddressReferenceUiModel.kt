/*
 * Holds one selectable reference option: a code, a name and a checked flag.
 */
package app.address2

data class AddressReferenceUiModel(
    val code: String = "",
    val name: String = "",
    val isChecked: Boolean = false
)
