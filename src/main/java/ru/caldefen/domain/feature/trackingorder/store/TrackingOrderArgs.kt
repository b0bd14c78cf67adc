/*
 * Passes a single order id as a Parcelable, writing and reading that one string. Equality, hash
 * code and text form all depend on orderId alone, so two args with the same id are
 * interchangeable.
 */
package ru.caldefen.domain.feature.trackingorder.store

import android.os.Parcel
import android.os.Parcelable

class TrackingOrderArgs(
    val orderId: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TrackingOrderArgs> {
        override fun createFromParcel(parcel: Parcel): TrackingOrderArgs {
            // A null string in the parcel fails the !! check, so orderId is never null after
            // reading.
            return TrackingOrderArgs(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrackingOrderArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingOrderArgs) return false

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "TrackingOrderArgs(orderId=$orderId)"
    }
}
