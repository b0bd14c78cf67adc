/*
 * Models one-shot screen effects as a sealed hierarchy, so a `when` over RestaurantEffect can be
 * exhaustive: dismissing or showing dialogs, reporting an error, or opening product details.
 */
package app.restaurant2

import app.error2.ErrorInfo

sealed class RestaurantEffect {
    object DismissDialog : RestaurantEffect()

    data class ShowDescriptionDialog(
        val deliveryPrice: Double,
        val deliveryTime: String,
        val workingHours: String,
        val address: String
    ) : RestaurantEffect()

    data class ShowCleanupDialog(
        val args: CleanupDialogArgs
    ) : RestaurantEffect()

    data class ShowCleanupRestaurantDialog(
        val args: CleanupDialogArgs
    ) : RestaurantEffect()

    data class ShowError(
        val error: ErrorInfo?
    ) : RestaurantEffect()

    /**
     * Carries only the article and partner code, not a whole UI model.
     */
    data class ShowProductDetails(
        val article: String,
        val partnerCode: String
    ) : RestaurantEffect()
}
