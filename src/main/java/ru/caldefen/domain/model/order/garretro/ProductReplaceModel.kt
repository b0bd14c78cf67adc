/*
 * Pairs one product to be replaced with a list of candidate replacements and flattens both into a
 * single Parcel. The product goes first, then the list size, then each item, and createFromParcel
 * reads them back in that same sequence.
 */
package ru.caldefen.domain.model.order.garretro

import android.os.Parcel
import android.os.Parcelable

data class ProductReplaceModel(
	val productToReplace: ProductToReplaceModel,
	val productsForReplace: List<ProductsForReplaceModel>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		productToReplace.writeToParcel(out, flags)
		// The count comes before the items so the reader knows how many entries to rebuild. An
		// empty list writes just 0, and the loop in createFromParcel then reads nothing more.
		out.writeInt(productsForReplace.size)
		productsForReplace.forEach {
			it.writeToParcel(out, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ProductReplaceModel> {
		override fun createFromParcel(parcel: Parcel): ProductReplaceModel {
			val productToReplace = ProductToReplaceModel.createFromParcel(parcel)
			val productsForReplaceSize = parcel.readInt()
			val productsForReplace: MutableList<ProductsForReplaceModel> = ArrayList(productsForReplaceSize)
			for (i in 0 until productsForReplaceSize) {
				productsForReplace.add(ProductsForReplaceModel.createFromParcel(parcel))
			}
			return ProductReplaceModel(
				productToReplace = productToReplace,
				productsForReplace = productsForReplace
			)
		}

		override fun newArray(size: Int): Array<ProductReplaceModel?> = arrayOfNulls(size)
	}
}
