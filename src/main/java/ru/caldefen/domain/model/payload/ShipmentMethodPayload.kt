/*
 * Passes a shipment method choice its arguments as a Parcelable: three nullable ids, then the
 * order type. Unlike the ids, flow is written last, so the constructor reads it last. cityId has
 * no default, so every caller must pass it, even as null.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import app.promotion3.OrderType

data class ShipmentMethodPayload(
    val cityId: String?,
    val shopId: String? = null,
    val partnerCode: String? = null,
    val flow: OrderType = OrderType.BASIC_ORDER,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!.run { OrderType.valueOf(this) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(cityId)
            writeString(shopId)
            writeString(partnerCode)
            writeString(flow.name)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentMethodPayload> = object : Parcelable.Creator<ShipmentMethodPayload> {
            override fun createFromParcel(parcel: Parcel) = ShipmentMethodPayload(parcel)

            override fun newArray(size: Int): Array<ShipmentMethodPayload?> = arrayOfNulls(size)
        }
    }
}
