/*
 * Records which payment methods the ordering flow may offer and carries them across Android
 * components as a Parcel of four ints, which the nested creator reads back in the same card, gPay,
 * sbp, sberPay order.
 */
package ru.caldefen.presentation.model.zalmelia.ordering

import android.os.Parcel
import android.os.Parcelable

/**
 * With no arguments, only card payment is marked available.
 */
data class AvailablePaymentMethods(
    val cardAvailable: Boolean = true,
    val gPayAvailable: Boolean = false,
    val sbpAvailable: Boolean = false,
    val sberPayAvailable: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (cardAvailable) 1 else 0)
        out.writeInt(if (gPayAvailable) 1 else 0)
        out.writeInt(if (sbpAvailable) 1 else 0)
        out.writeInt(if (sberPayAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AvailablePaymentMethodsCreator : Parcelable.Creator<AvailablePaymentMethods> {
        /**
         * Each readInt consumes one flag, and a non-zero value means available, so reordering
         * these lines silently swaps methods.
         */
        override fun createFromParcel(parcel: Parcel) = AvailablePaymentMethods(
            cardAvailable = parcel.readInt() != 0,
            gPayAvailable = parcel.readInt() != 0,
            sbpAvailable = parcel.readInt() != 0,
            sberPayAvailable = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AvailablePaymentMethods?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailablePaymentMethods> = AvailablePaymentMethodsCreator()
    }
}
