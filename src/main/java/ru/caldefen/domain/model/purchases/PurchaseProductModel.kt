/*
 * Describes one product line within a purchase, with name, article, quantity, pricing strings,
 * photo and basket, favourite and availability flags, and parcels it field by field. writeToParcel
 * and PurchaseProductModelCreator must keep the same order, since PurchaseModel writes and reads
 * products back-to-back in one parcel and a mismatch would shift every following product.
 */
package ru.caldefen.domain.model.purchases

import android.os.Parcel
import android.os.Parcelable

data class PurchaseProductModel(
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
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(article)
        // Quantity is a Double, so fractional amounts such as 1.5 survive the round trip.
        out.writeDouble(quantity)
        out.writeString(price)
        out.writeString(sum)
        out.writeString(sumDecimal)
        out.writeString(measureType)
        out.writeString(measure)
        out.writeString(photoUrl)
        // Each flag is written as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (inBasket) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (buyIsAvailable) 1 else 0)
    }

    class PurchaseProductModelCreator: Parcelable.Creator<PurchaseProductModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseProductModel {
            // The !! assertions rely on writeToParcel having written non-null Strings, which the
            // non-null String properties guarantee.
            return PurchaseProductModel(
                    name = parcel.readString()!!,
                    article = parcel.readString()!!,
                    quantity = parcel.readDouble(),
                    price = parcel.readString()!!,
                    sum = parcel.readString()!!,
                    sumDecimal = parcel.readString()!!,
                    measureType = parcel.readString()!!,
                    measure = parcel.readString()!!,
                    photoUrl = parcel.readString()!!,
                    inBasket = parcel.readInt() != 0,
                    isFavorite = parcel.readInt() != 0,
                    buyIsAvailable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseProductModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PurchaseProductModel> = PurchaseProductModelCreator()
    }
}
