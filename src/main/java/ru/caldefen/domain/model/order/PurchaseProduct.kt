/*
 * Holds one product line (price, sum, quantity and two flags) and copies it to and from a Parcel
 * field by field. createFromParcel reads each value in the exact order writeToParcel wrote it.
 * Moving or adding a field on only one side shifts every later read.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class PurchaseProduct(
    val article: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val sum: Double = 0.0,
    val measure: String = "",
    val pic: String = "",
    val quantity: Double = 0.0,
    val inBasket: Boolean = false,
    val isFavorite: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(article)
        out.writeString(name)
        out.writeDouble(price)
        out.writeDouble(sum)
        out.writeString(measure)
        out.writeString(pic)
        out.writeDouble(quantity)
        // A Parcel has no boolean write here, so each flag is written as 1 or 0. The reader treats
        // any non-zero value as true.
        out.writeInt(if (inBasket) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseProduct> {
        override fun createFromParcel(parcel: Parcel): PurchaseProduct = PurchaseProduct(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PurchaseProduct?> = arrayOfNulls(size)
    }
}
