/*
 * Banner item whose data holds a list of Shop entries and a hasMore flag.
 */
package app.banner7

import ru.caldefen.domain.model.shop.Shop

data class MapBrineRa(
	override val index: Int,
	override val type: BannerType,
	val data: DataMapBrineRa,
): BannerItem {

	data class DataMapBrineRa(
		val items: List<Shop>,
		val hasMore: Boolean
	)
}
