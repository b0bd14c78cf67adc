/*
 * Carries banner-screen arguments through an Android Parcel. writeToParcel writes the title, the
 * id and the two flags in a fixed order, and CREATOR reads them back in that same order, so the
 * two sides must be changed together.
 */
package ru.caldefen.domain.model.payload.banner

import android.os.Parcel
import android.os.Parcelable

data class BrineRaPayload(
    val bannerTitle: String? = null,
    val bannerId: String = "",
    val loadTitle: Boolean = false,
    val isAdultConfirmed: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerTitle)
        parcel.writeString(bannerId)
        // Booleans are written as ints, 1 for true and 0 for false. Reading treats any non-zero
        // int as true.
        parcel.writeInt(if (loadTitle) 1 else 0)
        parcel.writeInt(if(isAdultConfirmed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrineRaPayload> {
        override fun createFromParcel(parcel: Parcel): BrineRaPayload {
            return BrineRaPayload(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BrineRaPayload?> {
            return arrayOfNulls(size)
        }
    }
}
