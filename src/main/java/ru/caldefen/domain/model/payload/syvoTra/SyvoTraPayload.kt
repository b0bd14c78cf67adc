/*
 * Parcels a purchase flow by writing the enum constant's name as a string and restoring the
 * constant through valueOf.
 */
package ru.caldefen.domain.model.payload.syvoTra

import android.os.Parcel
import android.os.Parcelable
import purchase.PurchaseMode

data class SyvoTraPayload(private val flow: PurchaseMode = PurchaseMode.DEFAULT) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flow.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyvoTraPayload> {
        override fun createFromParcel(parcel: Parcel): SyvoTraPayload {
            // valueOf throws IllegalArgumentException if the stored name matches no PurchaseMode
            // constant, for example when the parcel was written with a name that no longer exists.
            return SyvoTraPayload(PurchaseMode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SyvoTraPayload?> {
            return arrayOfNulls(size)
        }
    }
}
