package app.banner7

/**
 * The inner data type is a HeaderTagType, separate from the item's own BannerItemType.
 */
data class HeaderTagBrineRa(
    override val index: Int,
    override val type: BannerItemType,
    val data: DataHeaderTagBrineRa
) : BannerItem {
    data class DataHeaderTagBrineRa(
        val type: HeaderTagType,
        val value: String
    )
}
