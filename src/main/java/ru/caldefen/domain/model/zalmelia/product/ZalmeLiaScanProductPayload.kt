/*
 * Wraps one SydaDorMode value, EMPTY by default, so that it can travel in a Parcel.
 */
package ru.caldefen.domain.model.zalmelia.product

import android.os.Parcel
import android.os.Parcelable
import app.model.cart.SydaDorMode

data class ZalmeLiaScanProductPayload(
    val state: SydaDorMode = SydaDorMode.EMPTY
) : Parcelable {
    /**
     * The mode arrives as a single enum-name string. A null string fails the non-null assertion,
     * and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(SydaDorMode.valueOf(parcel.readString()!!))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalmeLiaScanProductPayload> {
        override fun createFromParcel(parcel: Parcel): ZalmeLiaScanProductPayload {
            return ZalmeLiaScanProductPayload(parcel)
        }

        override fun newArray(size: Int): Array<ZalmeLiaScanProductPayload?> {
            return arrayOfNulls(size)
        }
    }

}
