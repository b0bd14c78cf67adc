/*
 * Stateless singleton item that round-trips through a Parcel as the same instance.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

object FavoritesFooter : BaseProduct {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FavoritesFooter> {
        override fun createFromParcel(parcel: Parcel): FavoritesFooter {
            // Consumes the int written by writeToParcel so later reads stay aligned; its value is
            // ignored.
            parcel.readInt()
            return FavoritesFooter
        }

        override fun newArray(size: Int): Array<FavoritesFooter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
