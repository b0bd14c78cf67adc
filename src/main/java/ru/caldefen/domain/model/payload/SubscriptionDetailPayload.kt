/*
 * Carries one subscription detail identifier in a Parcel so it can pass between Android
 * components. CREATOR rebuilds it through the Parcel constructor, which reads back the single
 * string that writeToParcel wrote.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionDetailPayload(
        val subscriptionDetailId: String
) : Parcelable {

    /**
     * Throws a NullPointerException if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionDetailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDetailPayload> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDetailPayload {
            return SubscriptionDetailPayload(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionDetailPayload?> {
            return arrayOfNulls(size)
        }
    }
}
