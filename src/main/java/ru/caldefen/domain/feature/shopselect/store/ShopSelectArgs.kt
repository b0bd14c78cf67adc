/*
 * Holds the arguments for shop selection, a nullable city id and an order flow type, and writes
 * them to a Parcel by hand, defaulting the flow to PLANE_ORDER.
 */
package ru.caldefen.domain.feature.shopselect.store

import android.os.Parcel
import android.os.Parcelable
import app.order.screen.OrderScreen

data class ShopSelectArgs(
    val cityId: String?,
    val flowType: OrderScreen = OrderScreen.PLANE_ORDER
) : Parcelable {

    /**
     * cityId is read without !! because it may have been written as null, while a missing or
     * unknown flow name makes reading fail.
     */
    constructor(parcel: Parcel) : this(
        cityId = parcel.readString(),
        flowType = OrderScreen.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityId)
        // The flow type is stored by its enum name, and the constructor above must read the fields
        // back in this same order.
        parcel.writeString(flowType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopSelectArgs> {
            override fun createFromParcel(parcel: Parcel): ShopSelectArgs {
                return ShopSelectArgs(parcel)
            }

            override fun newArray(size: Int): Array<ShopSelectArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
