/*
 * Pairs an image with a description for one subscription condition and moves both through a Parcel
 * as two strings, read back in their write order.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCondition(
    val image: String,
    val desription: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(desription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCondition> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCondition {
            // Each !! throws if the parcel holds a null string at that position.
            return SubscriptionCondition(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCondition?> {
            return arrayOfNulls(size)
        }
    }
}
