/*
 * Banner item whose single payload holds a value string plus a file and its description.
 */
package app.banner7

data class PictureTextBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataPictureTextBrineRa,
) : BannerItem {
    data class DataPictureTextBrineRa(
        val value: String,
        val file: String,
        val desc: String,
    )
}
