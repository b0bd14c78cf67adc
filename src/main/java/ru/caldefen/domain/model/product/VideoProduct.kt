/*
 * VideoProduct parcels its preview and its file as two strings in that order, and the private
 * constructor reads them back in the same order. Since both properties are non-null, it asserts on
 * each read.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class VideoProduct(
    val preview: String = "",
    val file: String = "",
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preview)
        parcel.writeString(file)
    }

    companion object CREATOR : Parcelable.Creator<VideoProduct> {
        override fun createFromParcel(parcel: Parcel): VideoProduct {
            return VideoProduct(parcel)
        }

        override fun newArray(size: Int): Array<VideoProduct?> {
            return arrayOfNulls(size)
        }
    }
}
