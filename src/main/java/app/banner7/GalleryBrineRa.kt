/*
 * A banner item whose data is a list of gallery entries.
 */
package app.banner7

data class GalleryBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: List<DataGalleryBrineRa>
) : BannerItem {
    /**
     * Pairs a file string with its description.
     */
    data class DataGalleryBrineRa(
        val file: String,
        val desc: String
    )
}
