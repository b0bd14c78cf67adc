/*
 * Immutable state holding a promo image, text, code, share message and availability and loading
 * flags, all with defaults.
 */
package app.promo

data class Model(
    val image: String? = null,
    val text: String = "",
    val promoCode: String = "",
    val shareMsg: String = "",
    val isPromoAvailable: Boolean = false,
    val isLoading: Boolean = false
)
