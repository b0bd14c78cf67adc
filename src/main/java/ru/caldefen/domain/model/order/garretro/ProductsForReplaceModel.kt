/*
 * Carries one replacement product row and round-trips it through an Android Parcel, with the
 * writer and the CREATOR handling the same seven fields in the same order.
 */
package ru.caldefen.domain.model.order.garretro

import android.os.Parcel
import android.os.Parcelable

data class ProductsForReplaceModel(
    val article: String,
    val name: String,
    val amount: Double,
    val measure: String,
    val totalPrice: Double,
    val pictureUrl: String,
    val isChecked: Boolean
) : Parcelable {

    /**
     * Write order must mirror createFromParcel exactly; reordering either side shifts every later
     * read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(article)
            writeString(name)
            writeDouble(amount)
            writeString(measure)
            writeDouble(totalPrice)
            writeString(pictureUrl)
            // The flag is written as 1 or 0, and on reading any nonzero int becomes true.
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsForReplaceModel> {
        override fun createFromParcel(parcel: Parcel): ProductsForReplaceModel =
            ProductsForReplaceModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ProductsForReplaceModel?> {
            return arrayOfNulls(size)
        }
    }
}
