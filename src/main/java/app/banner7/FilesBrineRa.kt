/*
 * Banner item holding a list of file entries, each with its own String type separate from the
 * item's BannerType.
 */
package app.banner7

data class FilesBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: List<DataFilesBrineRa>,
) : BannerItem {
    data class DataFilesBrineRa(
        val file: String,
        val desc: String,
        val type: String,
        val size: String,
    )
}
