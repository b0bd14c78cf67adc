/*
 * Moves the dialog's arguments through a Parcel: writeToParcel writes the four fields in a fixed
 * order, and ArgsCreator reads them back in that same order.
 */
package ru.caldefen.domain.feature.obririx.store

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ObriRixDialogArgs(
    val article: String,
    val rating: Double = .0,
    val reviewText: String = "",
    val answer: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<ObriRixDialogArgs> = ArgsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(article)
            writeDouble(rating)
            writeString(reviewText)
            writeString(answer)
        }
    }

    class ArgsCreator : Creator<ObriRixDialogArgs> {
        /**
         * Reads must follow the write order exactly; the !! calls throw if any string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ObriRixDialogArgs =
            ObriRixDialogArgs(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ObriRixDialogArgs?> =
            arrayOfNulls(size)
    }
}
