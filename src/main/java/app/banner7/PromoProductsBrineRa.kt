/*
 * Banner entry holding a list of promo products, each with a title, file, desc and text.
 */
package app.banner7

data class PromoProductsBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: List<DataPromoProductsBrineRa>
) : app.banner7.BannerItem {

    data class DataPromoProductsBrineRa(
        val title: String,
        val file: String,
        val desc: String,
        val text: String
    )
}
