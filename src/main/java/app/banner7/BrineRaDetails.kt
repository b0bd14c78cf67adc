/*
 * Bundles a BrineRa's title, adult flag, promo button, popup, banner items and references.
 */
package app.banner7

/**
 * Every field has a default, so BrineRaDetails() gives an empty value.
 */
data class BrineRaDetails(
    val id: String = "",
    val title: String = "",
    val isAdult: Boolean = false,
    val promoButton: BrineRaPromoButton = BrineRaPromoButton(),
    val popup: BrineRaPopup = BrineRaPopup(),
    val items: List<BannerItem> = emptyList(),
    val refs: BrineRaDetailsReferences = BrineRaDetailsReferences(),
)
