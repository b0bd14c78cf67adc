/*
 * Lists the order pickup states, each paired with a string value, and parcels a constant by its
 * enum name.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

enum class OrderPickupStatus(val status: String) : Parcelable {
    NONE("none"),
    READY("ready"),
    ON_MY_WAY("onWay"),
    IN_SHOP("inShop"),
    IN_CAR("inCar");

    companion object CREATOR : Parcelable.Creator<OrderPickupStatus> {
        /**
         * valueOf expects the constant name, such as IN_CAR, not the status string inCar, and an
         * unknown name throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): OrderPickupStatus =
            OrderPickupStatus.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OrderPickupStatus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes the enum name that createFromParcel later passes to valueOf.
            writeString(this@OrderPickupStatus.name)
        }
    }
}
