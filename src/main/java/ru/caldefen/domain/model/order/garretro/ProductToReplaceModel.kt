/*
 * Describes an order product that may be replaced: article, name, amount with its measure, total
 * price, picture URL and three flags. CREATOR rebuilds it from a Parcel in the same field order
 * that writeToParcel uses. ProductReplaceModel writes it at the head of its own parcel.
 */
package ru.caldefen.domain.model.order.garretro

import android.os.Parcel
import android.os.Parcelable

data	class	ProductToReplaceModel(
	val article: String,
	val name: String,
	val amount: Double,
	val measure: String,
	val totalPrice: Double,
	val pictureUrl: String,
	val available: Boolean,
	val replace: Boolean,
	val isDeleted: Boolean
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
		// Each flag is stored as an int, 1 or 0. The reader treats any nonzero int as true.
		out.writeInt(if (available) 1 else 0)
		out.writeInt(if (replace) 1 else 0)
		out.writeInt(if (isDeleted) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<ProductToReplaceModel> {
		override fun createFromParcel(parcel: Parcel): ProductToReplaceModel = ProductToReplaceModel(
			article = parcel.readString()!!,
			name = parcel.readString()!!,
			amount = parcel.readDouble(),
			measure = parcel.readString()!!,
			totalPrice = parcel.readDouble(),
			pictureUrl = parcel.readString()!!,
			available = parcel.readInt() != 0,
			replace = parcel.readInt() != 0,
			isDeleted = parcel.readInt() != 0
		)

		override fun newArray(size: Int): Array<ProductToReplaceModel?> = arrayOfNulls(size)
	}
}
