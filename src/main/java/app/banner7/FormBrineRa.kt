/*
 * Banner item whose single payload pairs an AvailabilityFilter order type with an additional field
 * string.
 */
package app.banner7

data class FormBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataFormBrineRa,
) : BannerItem {
    data class DataFormBrineRa(
        val orderType: AvailabilityFilter,
        val additionalField: String,
    )
}
