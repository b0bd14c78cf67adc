/*
 * Immutable form state for ReceiverDataDelegate: field text, per-field error flags, save
 * visibility and loading.
 */
package app.order.receiverdata

data class ReceiverDataModel(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val phone: String = "",
    val phoneError: Boolean = false,
    val saveIsVisible: Boolean = false,
    val isLoading: Boolean = false,
)
