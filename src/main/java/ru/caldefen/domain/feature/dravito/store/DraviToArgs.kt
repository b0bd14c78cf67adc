/*
 * Carries a card number and an optional bonus balance through a Parcel. A nullable bonuses value
 * is written as an int flag, followed by the double only when it is present.
 */
package ru.caldefen.domain.feature.dravito.store

import android.os.Parcel
import android.os.Parcelable

data class DraviToArgs(
    val cardNumber: String,
    val bonuses: Double?
) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<DraviToArgs> =
            object : Parcelable.Creator<DraviToArgs> {
                override fun createFromParcel(parcel: Parcel): DraviToArgs {
                    return DraviToArgs(
                        cardNumber = parcel.readString()!!,
                        bonuses = if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<DraviToArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeInt(if (bonuses == null) 0 else 1)
        bonuses?.let { parcel.writeDouble(it) }
    }
}
