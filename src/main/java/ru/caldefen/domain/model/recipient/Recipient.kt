/*
 * Carries a recipient's full name, phone and email, and makes it Parcelable. writeToParcel
 * flattens the three strings into a Parcel, and Creator.createFromParcel rebuilds them, so both
 * methods must keep the same field order.
 */
package ru.caldefen.domain.model.recipient

import android.os.Parcel
import android.os.Parcelable

data class Recipient(
    val fullName: String = "",
    val phone: String = "",
    val email: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        out.writeString(phone)
        out.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipient> = Creator()
    }

    class Creator : Parcelable.Creator<Recipient> {
        override fun createFromParcel(parcel: Parcel): Recipient {
            // Reads fullName, phone and email in the order they were written; swapping two reads
            // would silently mix the fields up.
            return Recipient(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Recipient?> {
            return arrayOfNulls(size)
        }
    }
}
