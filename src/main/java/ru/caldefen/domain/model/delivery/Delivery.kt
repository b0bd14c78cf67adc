/*
 * Describes one delivery option and serializes it to a Parcel field by field. The code is handed
 * to DeliveryCode's own parcel format, and every field is read back in exactly the order it was
 * written.
 */
package ru.caldefen.domain.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class Delivery(
    val code: DeliveryCode = DeliveryCode.UNDEFINED,
    val title: String = "",
    val date: String = "",
    val hours: String = "",
    val phone: String = "",
    val price: Double = 0.0,
    val address: String = "",
    val postamatCode: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(
                code = DeliveryCode.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                date = parcel.readString()!!,
                hours = parcel.readString()!!,
                phone = parcel.readString()!!,
                price = parcel.readDouble(),
                address = parcel.readString()!!,
                postamatCode = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        code.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(date)
        out.writeString(hours)
        out.writeString(phone)
        out.writeDouble(price)
        out.writeString(address)
        out.writeString(postamatCode)
    }
}
