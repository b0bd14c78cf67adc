/*
 * Holds a scanned barcode with a quantity, a price change mode and a quantity type. It parcels
 * them as a string, a double and two enum names, and reads them back in that same order.
 */
package ru.caldefen.domain.model.zalmelia.product

import android.os.Parcel
import android.os.Parcelable
import app.model.common.PriceChangeType
import app.model.common.QuantityType

data class ZalmeLiaScanMatrixPayload(
    val barcode: String,
    val quantity: Double = 0.0,
    val quareFenMode: PriceChangeType = PriceChangeType.INCREASE,
    val obveDexType: QuantityType = QuantityType.AMOUNT
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        PriceChangeType.valueOf(parcel.readString()!!),
        QuantityType.valueOf(parcel.readString()!!)
    )

    /**
     * Both enums go out as their names, so the writer and the reader must share the same constant
     * names. A renamed constant makes valueOf throw when the parcel is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        parcel.writeDouble(quantity)
        parcel.writeString(quareFenMode.name)
        parcel.writeString(obveDexType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalmeLiaScanMatrixPayload> {
        override fun createFromParcel(parcel: Parcel): ZalmeLiaScanMatrixPayload {
            return ZalmeLiaScanMatrixPayload(parcel)
        }

        override fun newArray(size: Int): Array<ZalmeLiaScanMatrixPayload?> {
            return arrayOfNulls(size)
        }
    }

}
