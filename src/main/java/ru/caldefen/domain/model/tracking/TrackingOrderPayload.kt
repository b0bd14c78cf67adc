/*
 * Carries an order id through Android Parcels by writing and reading it as one string.
 */
package ru.caldefen.domain.model.tracking

import android.os.Parcel
import android.os.Parcelable

data class TrackingOrderPayload(val orderId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingOrderPayload> {
            // Reads back the single string that writeToParcel wrote; !! throws if that string is
            // null.
            override fun createFromParcel(parcel: Parcel) = TrackingOrderPayload(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TrackingOrderPayload>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
    }
}
