/*
 * Banner item whose data pairs a list of Product entries with button, action and reference
 * strings.
 */
package app.banner7

import ru.caldefen.domain.model.product.Product

data class ProductsBrineRa(
	override val index: Int,
	override val type: BannerType,
	val data: DataProductsBrineRa
): BannerItem {

	data class DataProductsBrineRa(
		val button: String,
		val action: String,
		val reference: String,
		val items: List<Product>
	)
}
