/*
 * Holds which of four payment methods can be offered and passes them between Android components
 * through a Parcel. writeToParcel stores each flag as the int 1 or 0, and CREATOR reads them back
 * in the same order, so the write and read sequences must change together.
 */
package ru.caldefen.domain.feature.subscriptionpayment

import android.os.Parcel
import android.os.Parcelable

data class AvailablePaymentMethods(
    val cardAvailable: Boolean = true,
    val gPayAvailable: Boolean = false,
    val sbpAvailable: Boolean = false,
    val sberPayAvailable: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (cardAvailable) 1 else 0)
        writeInt(if (gPayAvailable) 1 else 0)
        writeInt(if (sbpAvailable) 1 else 0)
        writeInt(if (sberPayAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AvailablePaymentMethods> {
        /**
         * Reads run in write order; any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = AvailablePaymentMethods(
            cardAvailable = parcel.readInt() != 0,
            gPayAvailable = parcel.readInt() != 0,
            sbpAvailable = parcel.readInt() != 0,
            sberPayAvailable = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AvailablePaymentMethods?> = arrayOfNulls(size)
    }
}
