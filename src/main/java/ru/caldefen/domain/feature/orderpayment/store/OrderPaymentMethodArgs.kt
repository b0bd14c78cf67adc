/*
 * Flattens the payment method arguments into a Parcel and rebuilds them, writing each field in a
 * fixed order that createFromParcel reads back in that same order.
 */
package ru.caldefen.domain.feature.orderpayment.store

import android.os.Parcel
import android.os.Parcelable
import app.screen.HomeSection

data class OrderPaymentMethodArgs(
    val flow: HomeSection,
    val deliveryCode: String,
    val changePaymentOrderId: String?,
    val isNeedPassport: Boolean,
    val promocodeName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by enum name, so valueOf throws on reading if that constant is later renamed.
        out.writeString(flow.name)
        out.writeString(deliveryCode)
        out.writeString(changePaymentOrderId)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if (isNeedPassport) 1 else 0)
        out.writeString(promocodeName)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentMethodArgs> = object : Parcelable.Creator<OrderPaymentMethodArgs> {
            // Reads must follow the write order exactly; flow and deliveryCode use !! because they
            // are always written non-null, while the two nullable strings may come back as null.
            override fun createFromParcel(`in`: Parcel) = OrderPaymentMethodArgs(
                flow                = HomeSection.valueOf(`in`.readString()!!),
                deliveryCode        = `in`.readString()!!,
                changePaymentOrderId= `in`.readString(),
                isNeedPassport      = `in`.readInt() != 0,
                promocodeName       = `in`.readString(),
            )
            override fun newArray(size: Int): Array<OrderPaymentMethodArgs?> = arrayOfNulls(size)
        }
    }
}
