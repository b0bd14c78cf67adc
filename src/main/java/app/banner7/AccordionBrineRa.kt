/*
 * Banner item whose payload is a list of entries, each a title with its text.
 */
package app.banner7

data class AccordionBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: List<DataAccordionBrineRa>,
) : BannerItem {
    data class DataAccordionBrineRa(
        val title: String,
        val text: String,
    )
}
