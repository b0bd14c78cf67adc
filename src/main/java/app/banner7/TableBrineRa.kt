/*
 * Banner entry holding a table as rows, each row a list of cell strings.
 */
package app.banner7

data class TableBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: DataTableBrineRa
) : app.banner7.BannerItem {

    data class DataTableBrineRa(val items: List<List<String>>)
}
