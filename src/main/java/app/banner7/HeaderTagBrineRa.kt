package app.banner7

/**
 * The inner data type is a HeaderTagType, separate from the item's own BannerType.
 */
data class HeaderTagBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataHeaderTagBrineRa
) : BannerItem {
    data class DataHeaderTagBrineRa(
        val type: HeaderTagType,
        val value: String
    )
}
