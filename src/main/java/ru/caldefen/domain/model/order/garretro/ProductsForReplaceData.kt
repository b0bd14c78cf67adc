/*
 * Carries a candidate product's article, name, amount with its measure, total price and picture
 * URL. It writes these to a Parcel in a fixed order, and createFromParcel reads them back in the
 * same order.
 */
package ru.caldefen.domain.model.order.garretro

import android.os.Parcel
import android.os.Parcelable

data class ProductsForReplaceData(
	val article: String,
	val name: String,
	val amount: Double,
	val measure: String,
	val totalPrice: Double,
	val pictureUrl: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(article)
		out.writeString(name)
		out.writeDouble(amount)
		out.writeString(measure)
		out.writeDouble(totalPrice)
		out.writeString(pictureUrl)
	}

	companion object CREATOR : Parcelable.Creator<ProductsForReplaceData> {
		/**
		 * Each readString result is asserted non-null with !!. A null string slot therefore throws
		 * NullPointerException instead of producing an object.
		 */
		override fun createFromParcel(parcel: Parcel): ProductsForReplaceData = ProductsForReplaceData(
			article = parcel.readString()!!,
			name = parcel.readString()!!,
			amount = parcel.readDouble(),
			measure = parcel.readString()!!,
			totalPrice = parcel.readDouble(),
			pictureUrl = parcel.readString()!!
		)

		override fun newArray(size: Int): Array<ProductsForReplaceData?> = arrayOfNulls(size)
	}
}
