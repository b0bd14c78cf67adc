/*
 * Passes a product article and the Source it came from through a Parcel, writing both as strings
 * in a fixed order.
 */
package ru.caldefen.domain.feature.review.store

import android.os.Parcel
import android.os.Parcelable

data class ReviewProductArgs(
    val productArticle: String,
    val flow: Source,
) : Parcelable {

    enum class Source {
        CATALOG,
        VOICE_ASSISTANT
    }

    /**
     * Reads the article first and then the Source name, matching writeToParcel. A null string
     * fails at !!, and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        productArticle = parcel.readString()!!,
        flow = Source.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productArticle)
        out.writeString(flow.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewProductArgs> {
        override fun createFromParcel(parcel: Parcel): ReviewProductArgs =
            ReviewProductArgs(parcel)

        override fun newArray(size: Int): Array<ReviewProductArgs?> = arrayOfNulls(size)
    }
}
