/*
 * Carries one expiration day count across a Parcel by writing and reading it as a single int, so
 * the creator rebuilds an equal value.
 */
package ru.caldefen.domain.feature.prime.subscriptioncontinue.store

import android.os.Parcel
import android.os.Parcelable

data class SelriNorDialogArgs(
    val expirationDays: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelriNorDialogArgs> {
            override fun createFromParcel(parcel: Parcel): SelriNorDialogArgs =
                SelriNorDialogArgs(parcel.readInt())

            override fun newArray(size: Int): Array<SelriNorDialogArgs?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The creator reads fields in the order written here; with one int, writing 30 comes back as
     * expirationDays 30.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expirationDays)
    }
}
