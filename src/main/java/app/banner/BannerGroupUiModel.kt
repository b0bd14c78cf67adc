/*
 * Holds a titled list of banners with value equality: two groups are equal when their titles and
 * banner lists match, and hashCode mixes the same two fields so equal groups hash alike.
 */
package app.banner

class BannerGroupUiModel(val title: String, val banners: List<BannerUiModel>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerGroupUiModel) return false

        if (title != other.title) return false
        // List equality compares element by element in order, so it depends on each
        // BannerUiModel's own equals.
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + banners.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerGroupUiModel(title=$title, banners=$banners)"
    }
}
