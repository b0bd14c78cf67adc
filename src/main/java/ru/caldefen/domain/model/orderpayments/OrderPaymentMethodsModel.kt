/*
 * Bundles the list of payment method entries with the selected method and parcels them as a count,
 * each entry in turn, then the selected method's name.
 */
package ru.caldefen.domain.model.orderpayments

import android.os.Parcel
import android.os.Parcelable
import payment3.PaymentMethod
import java.util.ArrayList

data class OrderPaymentMethodsModel(
    val methods: List<OrderPaymentMethodModel> = listOf(),
    val selectedMethod: PaymentMethod = PaymentMethod.UNDEFINED
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read; an empty list writes
        // just 0 and the read loop never runs.
        parcel.writeInt(methods.size)
        for (method in methods) {
            method.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedMethod.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPaymentMethodsModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaymentMethodsModel {
            val methodsCount = parcel.readInt()
            val methods = ArrayList<OrderPaymentMethodModel>(methodsCount)
            for (i in 0 until methodsCount) {
                methods.add(OrderPaymentMethodModel.createFromParcel(parcel))
            }
            // Read last because it was written after every entry; with two entries, for example,
            // two full entry reads happen first.
            val selectedMethod = PaymentMethod.valueOf(parcel.readString()!!)
            return OrderPaymentMethodsModel(methods, selectedMethod)
        }

        override fun newArray(size: Int): Array<OrderPaymentMethodsModel?> {
            return arrayOfNulls(size)
        }
    }
}
