/*
 * Registration form values tied to a banner by id and index; order number and file fields may be
 * null.
 */
package app.banner7

data class RegistrationFormFilled(
    val bannerId: String,
    val bannerIndex: Int,
    val name: String,
    val phone: String,
    val email: String,
    val additionalField: String,
    val type: String,
    val orderNumber: String?,
    val filename: String?,
    val file: String?
)
