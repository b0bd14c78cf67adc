/*
 * Carries the subscription payment inputs (an optional date range, four method flags, an id and a
 * price) through a Parcel. writeToParcel and createFromParcel must keep one field order: two
 * serializable dates, four int flags, a string, then a double.
 */
package ru.caldefen.domain.feature.subscriptionpayment.store

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class SubscriptionPaymentArgs(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val isCardAvailable: Boolean = true,
    val isSpbAvailable: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val isSberPayAvailable: Boolean = false,
    val subscriptionId: String = "",
    val totalPrice: Double = 0.0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null date is written as a null marker and read back as null through the nullable cast
        // in createFromParcel.
        writeSerializable(startDate)
        writeSerializable(endDate)
        writeInt(if (isCardAvailable) 1 else 0)
        writeInt(if (isSpbAvailable) 1 else 0)
        writeInt(if (isGooglePayAvailable) 1 else 0)
        writeInt(if (isSberPayAvailable) 1 else 0)
        writeString(subscriptionId)
        writeDouble(totalPrice)
    }

    companion object CREATOR: Parcelable.Creator<SubscriptionPaymentArgs> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionPaymentArgs(
            startDate = parcel.readSerializable() as LocalDate?,
            endDate = parcel.readSerializable() as LocalDate?,
            isCardAvailable = parcel.readInt() != 0,
            isSpbAvailable = parcel.readInt() != 0,
            isGooglePayAvailable = parcel.readInt() != 0,
            isSberPayAvailable = parcel.readInt() != 0,
            subscriptionId = parcel.readString()!!,
            totalPrice = parcel.readDouble(),
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionPaymentArgs>(size)
    }
}
