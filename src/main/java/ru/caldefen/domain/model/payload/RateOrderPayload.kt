/*
 * Passes the order rating screen its arguments as a Parcelable. It holds two enums stored by name,
 * the order id, and a DeliveryCode written inline through its own writeToParcel. The Parcel
 * constructor reads these back in the same order.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.delivery.DeliveryCode

data class RateOrderPayload(
    val flow: RateOrderFlow = RateOrderFlow.DEFAULT,
    val rateType: RateType = RateType.ACTUAL,
    val orderId: String = "",
    val deliveryType: DeliveryCode = DeliveryCode.UNDEFINED,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.run(RateOrderFlow::valueOf),
        parcel.readString()!!.run(RateType::valueOf),
        parcel.readString()!!,
        DeliveryCode.CREATOR.createFromParcel(parcel)
    )

    enum class RateOrderFlow {
        DEFAULT,
        SCAN_GO,
    }

    enum class RateType {
        CANCEL,
        ACTUAL,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(flow.name)
            writeString(rateType.name)
            writeString(orderId)
            deliveryType.writeToParcel(this, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RateOrderPayload> = object : Parcelable.Creator<RateOrderPayload> {
            override fun createFromParcel(parcel: Parcel) = RateOrderPayload(parcel)

            override fun newArray(size: Int): Array<RateOrderPayload?> = arrayOfNulls(size)
        }
    }
}
