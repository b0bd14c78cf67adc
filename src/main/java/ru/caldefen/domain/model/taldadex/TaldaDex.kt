/*
 * Holds a promo block with an optional image, text, promo code, share message and availability
 * flag, and parcels these fields by hand in one fixed order shared by writer and reader.
 */
package ru.caldefen.domain.model.taldadex

import android.os.Parcel
import android.os.Parcelable

data class TaldaDex(
    val image: String?,
    val text: String,
    val promoCode: String, // промокод
    val shareMsg: String, // Сообщение для шаринга
    val isPromoAvailable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(promoCode)
        parcel.writeString(shareMsg)
        parcel.writeInt(if (isPromoAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaldaDex> {
        override fun createFromParcel(parcel: Parcel): TaldaDex {
            // Reads in write order; only image may come back null, while the other three strings
            // are asserted non-null and throw if missing.
            return TaldaDex(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaldaDex?> {
            return arrayOfNulls(size)
        }
    }
}
