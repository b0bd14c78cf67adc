package banner.model

import app.banner6.NavigationTarget

/**
 * Holds the same button data as ButtonBrineRaUiModel, without an item id.
 */
data class PromoButtonBrineRaUiModel(
    val text: String,
    val navLink: NavigationTarget,
    val reference: String?,
    val colorButton: String?,
    val colorText: String?
)
