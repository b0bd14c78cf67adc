/*
 * Flattens a title, a message and a force flag into a Parcel and rebuilds them through CREATOR.
 * The Parcel constructor must read in exactly the order writeToParcel writes: two strings, then
 * one int.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

data class UpdateApplicationPayload(
        val titleText: String,
        val messageText: String,
        val forceUpdate: Boolean
) : Parcelable {

    /**
     * Any nonzero int reads back as true, so the 1 or 0 written in writeToParcel round-trips
     * exactly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(messageText)
        out.writeInt(if (forceUpdate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UpdateApplicationPayload> {
        override fun createFromParcel(parcel: Parcel): UpdateApplicationPayload {
            return UpdateApplicationPayload(parcel)
        }

        override fun newArray(size: Int): Array<UpdateApplicationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
