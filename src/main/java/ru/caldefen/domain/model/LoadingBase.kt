/*
 * Stateless singleton item; parcelling writes one int and unparcelling returns the same instance.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

object LoadingBase : BaseProduct {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LoadingBase> {
        override fun createFromParcel(parcel: Parcel): LoadingBase {
            // Discards that int so the parcel position matches what writeToParcel advanced.
            parcel.readInt()
            return LoadingBase
        }

        override fun newArray(size: Int): Array<LoadingBase?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
