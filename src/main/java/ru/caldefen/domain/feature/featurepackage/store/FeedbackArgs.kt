/*
 * Passes an optional shop address as a Parcelable: writeToParcel stores the single nullable string
 * and CREATOR rebuilds the object from it.
 */
package ru.caldefen.domain.feature.featurepackage.store

import android.os.Parcel
import android.os.Parcelable

data class FeedbackArgs(
    val shopAddress: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FeedbackArgs> {
        override fun createFromParcel(parcel: Parcel): FeedbackArgs {
            // Reads back the one string that writeToParcel writes, null included.
            return FeedbackArgs(parcel.readString())
        }

        override fun newArray(size: Int): Array<FeedbackArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopAddress)
    }

    override fun describeContents(): Int {
        return 0
    }
}
