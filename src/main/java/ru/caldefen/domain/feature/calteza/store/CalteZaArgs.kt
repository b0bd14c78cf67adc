/*
 * Carries an optional list of filter strings through a Parcel, and CREATOR delegates to
 * CalteZaArgsCreator, which rebuilds instances through the Parcel constructor.
 */
package ru.caldefen.domain.feature.calteza.store

import android.os.Parcel
import android.os.Parcelable

data class CalteZaArgs(
    val filters: List<String>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null filters list is written as a null marker, and createStringArrayList in the
        // constructor reads it back as null.
        parcel.writeStringList(filters)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CalteZaArgsCreator : Parcelable.Creator<CalteZaArgs> {
        override fun createFromParcel(parcel: Parcel): CalteZaArgs {
            return CalteZaArgs(parcel)
        }

        override fun newArray(size: Int): Array<CalteZaArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<CalteZaArgs> by CalteZaArgsCreator()
}
