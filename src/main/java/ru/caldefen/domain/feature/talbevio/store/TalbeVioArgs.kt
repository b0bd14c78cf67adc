/*
 * Makes an article and a partner code passable through an Android Parcel, written and read as two
 * strings in the same order.
 */
package ru.caldefen.domain.feature.talbevio.store

import android.os.Parcel
import android.os.Parcelable

data class TalbeVioArgs(
    val article: String,
    val partnerCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(article)
        parcel.writeString(partnerCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalbeVioArgs> =
            ProductArgsCreator()
    }

    class ProductArgsCreator : Parcelable.Creator<TalbeVioArgs> {

        /**
         * Kotlin evaluates arguments left to right, so the first read fills article and the second
         * fills partnerCode, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            TalbeVioArgs(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TalbeVioArgs?>(size)
    }
}
