/*
 * Passes the review dialog flow through a Parcel as the enum constant's name, which is read back
 * with valueOf.
 */
package ru.caldefen.domain.feature.review.store

import android.os.Parcel
import android.os.Parcelable

data class InAppReviewDialogArgs(
    val flow: Flow = Flow.DEFAULT,
) : Parcelable {

    enum class Flow { DEFAULT, RATE_ORDER }

    /**
     * A null string fails at !!, and a name with no matching Flow constant makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        flow = Flow.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flow.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InAppReviewDialogArgs> {
        override fun createFromParcel(parcel: Parcel): InAppReviewDialogArgs =
            InAppReviewDialogArgs(parcel)

        override fun newArray(size: Int): Array<InAppReviewDialogArgs?> = arrayOfNulls(size)
    }
}
