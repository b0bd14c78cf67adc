/*
 * Holds list paging counters (total items, items per page, page count), parcelled as three ints in
 * constructor order.
 */
package ru.caldefen.domain.model.common

import android.os.Parcel
import android.os.Parcelable

data class Paging(
    val itemsCount: Int = 0,
    val itemsOnPageCount: Int = 0,
    val pagesCount: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemsCount)
        parcel.writeInt(itemsOnPageCount)
        parcel.writeInt(pagesCount)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Paging> {
        /**
         * All three values are Int, so reading them out of write order would not fail but would
         * swap the counters.
         */
        override fun createFromParcel(parcel: Parcel) = Paging(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<Paging>(size)
    }
}
