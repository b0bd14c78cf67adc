/*
 * Banner item holding promo entries under one BannerOrientation; each entry carries pricing, a
 * MeasureType unit and availability.
 */
package app.banner7

import app.product.state.MeasureType

data class PromoBrineRa(
	override val index: Int,
	override val type: BannerType,
	val data: DataPromoBrineRa,
): BannerItem {

	data class DataPromoBrineRa(
		val type: BannerOrientation,
		val items: List<ItemsPromoBrineRa>
	)

	data class ItemsPromoBrineRa(
		val article: String,
		val pic: String,
		val name: String,
		val price: Double?,
		val oldPrice: Double?,
		val unit: MeasureType,
		val desc: String,
		val qrCode: String,
		val available: Boolean
	)
}
