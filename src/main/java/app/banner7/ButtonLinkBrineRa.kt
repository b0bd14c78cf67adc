/*
 * Banner entry holding one button, with its title and url in a nested holder.
 */
package app.banner7

data class ButtonLinkBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataButtonLinkBrineRa
) : app.banner7.BannerItem {

    data class DataButtonLinkBrineRa(
        val title: String,
        val url: String
    )
}
