/*
 * Carries the launch arguments for the shops screen, a flow mode plus banner and block ids, and
 * writes them to a Parcel by hand through the CREATOR below.
 */
package ru.caldefen.domain.feature.shops.store

import android.os.Parcel
import android.os.Parcelable

data class ShopsArgs(
    val flow: Flow = Flow.DEFAULT,
    val bannerId: String = "",
    val blockId: String = ""
) : Parcelable {
    enum class Flow {
        DEFAULT,
        SPECIAL_BANNER
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; an unknown flow name makes
     * valueOf throw, and a null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        flow = Flow.valueOf(parcel.readString()!!),
        bannerId = parcel.readString()!!,
        blockId = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flow is stored by its enum name, so renaming a constant breaks reading parcels
        // written before the rename.
        parcel.writeString(flow.name)
        parcel.writeString(bannerId)
        parcel.writeString(blockId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ShopsArgs> {
            override fun createFromParcel(parcel: Parcel): ShopsArgs {
                return ShopsArgs(parcel)
            }

            override fun newArray(size: Int): Array<ShopsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
