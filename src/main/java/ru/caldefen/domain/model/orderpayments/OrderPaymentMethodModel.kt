/*
 * Pairs a payment method with its code and a selection flag, parcelling the enum by name, then the
 * code through its own parcelling, then the flag.
 */
package ru.caldefen.domain.model.orderpayments

import android.os.Parcel
import android.os.Parcelable
import payment3.PaymentMethod
import ru.caldefen.domain.model.common.PaymentCode

data class OrderPaymentMethodModel(
    val type: PaymentMethod,
    val code: PaymentCode = PaymentCode.UNDEFINED,
    val isSelected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type.name)
            // The code writes itself into the same parcel, so PaymentCode.CREATOR must read
            // exactly those bytes before isSelected is read.
            code.writeToParcel(parcel, flags)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaymentMethodModel {
            return OrderPaymentMethodModel(
                type = PaymentMethod.valueOf(parcel.readString()!!),
                code = PaymentCode.CREATOR.createFromParcel(parcel),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderPaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }
}
