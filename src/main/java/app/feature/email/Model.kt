package app.feature.email

/**
 * Screen state for the email field, its enabled switch and loading flag.
 */
data class Model(
    val email: String,
    val isLoading: Boolean,
    val isEmailEnabled: Boolean,
    val isCheckedButton: Boolean,
)
