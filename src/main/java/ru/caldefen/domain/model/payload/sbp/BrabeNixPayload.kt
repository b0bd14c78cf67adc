/*
 * Wraps a single order id so it can travel in a Parcel: writeToParcel writes only that string, and
 * CREATOR reads it back.
 */
package ru.caldefen.domain.model.payload.sbp

import android.os.Parcel
import android.os.Parcelable

data class BrabeNixPayload(val orderId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrabeNixPayload> {
        override fun createFromParcel(parcel: Parcel): BrabeNixPayload {
            // The !! throws if the parcel holds a null string at this position.
            return BrabeNixPayload(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrabeNixPayload?> {
            return arrayOfNulls(size)
        }
    }
}
