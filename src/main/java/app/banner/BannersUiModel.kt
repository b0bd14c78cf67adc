/*
 * Gathers every banner section for one screen into a single value that compares field by field, so
 * two snapshots with the same groups, features, deep links, popups and discount are equal. Any of
 * the five groups may be absent as null, while the three lists are always present, though possibly
 * empty.
 */
package app.banner

import app.order.ui.PopupUiModel

class BannersUiModel(
    val promo: BannerGroupUiModel?,
    val restaurants: BannerGroupUiModel?,
    val specials: BannerGroupUiModel?,
    val videos: BannerGroupUiModel?,
    val features: List<FeatureUiModel>,
    val deepLinks: List<PopupUiModel>,
    val popups: List<PopupUiModel>,
    val discount: BannerGroupUiModel?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannersUiModel) return false

        if (promo != other.promo) return false
        if (restaurants != other.restaurants) return false
        if (specials != other.specials) return false
        if (videos != other.videos) return false
        if (features != other.features) return false
        if (deepLinks != other.deepLinks) return false
        if (popups != other.popups) return false
        // Equality checks all eight constructor properties; a property added to the constructor
        // but not here would not count toward equality.
        if (discount != other.discount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null group adds 0, so a missing group and a group whose hash is 0 give the same hash,
        // though equals still tells them apart.
        var result = promo?.hashCode() ?: 0
        result = 31 * result + (restaurants?.hashCode() ?: 0)
        result = 31 * result + (specials?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)
        // Lists hash by content and order, so an empty list adds 1, not 0.
        result = 31 * result + features.hashCode()
        result = 31 * result + deepLinks.hashCode()
        result = 31 * result + popups.hashCode()
        result = 31 * result + (discount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannersUiModel(promo=$promo, restaurants=$restaurants, specials=$specials, videos=$videos, features=$features, deepLinks=$deepLinks, popups=$popups, discount=$discount)"
    }
}
