/*
 * Holds the email screen's state: entered address, loading flag and two enablement flags.
 */
package app.feature.email

data class EmailModel(
    val email: String,
    val isLoading: Boolean,
    val isEmailEnabled: Boolean,
    val isCheckedButton: Boolean,
)
