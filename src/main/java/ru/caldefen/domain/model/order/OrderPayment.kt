/*
 * Describes an order's payment as a PaymentCode, a title and three status flags, which default to
 * UNDEFINED, empty and false. When parcelled, the PaymentCode is written inline first, then the
 * title, then the flags as ints.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.common.PaymentCode

data class OrderPayment(
    val code: PaymentCode = PaymentCode.UNDEFINED,
    val title: String = "",
    val isCanBePaid: Boolean = false,
    val isPaid: Boolean = false,
    val isNeedVerify: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPayment> {
            override fun createFromParcel(parcel: Parcel): OrderPayment =
                OrderPayment(
                    PaymentCode.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<OrderPayment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            code.writeToParcel(this, flags)
            writeString(title)
            writeInt(if (isCanBePaid) 1 else 0)
            writeInt(if (isPaid) 1 else 0)
            writeInt(if (isNeedVerify) 1 else 0)
        }
    }
}
