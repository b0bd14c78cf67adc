/*
 * Holds a contact form's entered values and decides completeness: all four contact fields must be
 * non-empty, plus a file for in-store orders or an order number for online ones.
 */
package form.ui

import app.banner7.StoreAvailability
import app.navigation.api.NavigationTarget

/**
 * All-default values leave the order type NONE, so a fresh instance is never complete;
 * isButtonEnabled is stored separately, not derived from isFormComplete.
 */
data class FormUiModel(
    override val itemId: String,
    val additionalFieldHint: String,
    val userName: String = "",
    val phone: String = "",
    val email: String = "",
    val additionalField: String = "",
    val orderNumber: String = "",
    val filename: String? = null,
    val file: String? = null,
    val isButtonEnabled: Boolean = false,
    val groupOrderTypeVisible: Boolean = false,
    val selectedOrderType: StoreAvailability = StoreAvailability.NONE
) : NavigationTarget {

    /**
     * Only checks that file is non-null, so an empty string still counts as attached.
     */
    private fun isInStoreWithFile(): Boolean =
        selectedOrderType == StoreAvailability.IN_STORE && file != null

    private fun isOnlineWithOrderNumber(): Boolean =
        selectedOrderType == StoreAvailability.ONLINE && orderNumber.isNotEmpty()

    // All contact fields filled and the order-type specific requirement met
    fun isFormComplete(): Boolean =
        userName.isNotEmpty() &&
                phone.isNotEmpty() &&
                email.isNotEmpty() &&
                additionalField.isNotEmpty() &&
                (isInStoreWithFile() || isOnlineWithOrderNumber())

}
