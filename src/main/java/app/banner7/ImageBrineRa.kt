/*
 * Banner item whose payload is a single file with its description.
 */
package app.banner7

data class ImageBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataImageBrineRa,
) : BannerItem {
    data class DataImageBrineRa(
        val file: String,
        val desc: String,
    )
}
