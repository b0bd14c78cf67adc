/*
 * Banner item whose single payload holds a video URL and a preview string.
 */
package app.banner7

data class VideoBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataVideoBrineRa,
) : BannerItem {
    data class DataVideoBrineRa(
        val url: String,
        val preview: String,
    )
}
