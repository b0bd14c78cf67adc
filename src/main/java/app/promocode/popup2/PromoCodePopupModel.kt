package app.promocode.popup2

/**
 * Text fields default to empty strings; only promoCode may be null.
 */
data class PromoCodePopupModel(
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val promoCode: String? = null
)
