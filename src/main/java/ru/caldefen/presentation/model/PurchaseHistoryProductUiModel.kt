/*
 * Parcelable display model for one product row in purchase history, holding name, article,
 * quantity, preformatted price and sum strings, measure text, photo url and three flags. Prices
 * and sums are kept as strings, so this model carries values for display rather than arithmetic.
 * Parcel writing and reading depend on the same field order.
 */
package ru.caldefen.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseHistoryProductUiModel(
    val name: String,
    val article: String,
    val quantity: Double,
    val price: String,
    val sum: String,
    val sumDecimal: String,
    val measureType: String,
    val measure: String,
    val photoUrl: String,
    val inBasket: Boolean,
    val isFavorite: Boolean,
    val buyIsAvailable: Boolean
) : Parcelable {
    /**
     * Order must mirror writeToParcel: two strings, the quantity double, six strings, then three
     * 1/0 ints for the flags; any null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(article)
        parcel.writeDouble(quantity)
        parcel.writeString(price)
        parcel.writeString(sum)
        parcel.writeString(sumDecimal)
        parcel.writeString(measureType)
        parcel.writeString(measure)
        parcel.writeString(photoUrl)
        // Each flag is written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (inBasket) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (buyIsAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseHistoryProductUiModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistoryProductUiModel {
            return PurchaseHistoryProductUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseHistoryProductUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
