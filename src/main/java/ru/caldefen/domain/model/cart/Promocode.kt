/*
 * Carries a promocode's name, optional status flag and discount, and lets Android pass it between
 * components as a Parcel; writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: name, status, discount.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class Promocode(
    val name: String = "",
    val status: Boolean? = null,
    val discount: Double = 0.0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Promocode> {
        override fun createFromParcel(parcel: Parcel): Promocode {
            return Promocode(
                parcel.readString()!!,
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Promocode?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null status is written as a single 0; otherwise a 1 marker precedes the value
        when(status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (status) 1 else 0)
            }
        }
        parcel.writeDouble(discount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
