/*
 * Passes the selected OrderTab through a Parcel by writing its enum name and restoring it with
 * valueOf.
 */
package ru.caldefen.domain.feature.orders.store

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderTab

data class OrdersArgs(
    val ordersStatus: OrderTab
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, f: Int) { out.writeString(ordersStatus.name) }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrdersArgs> = object : Parcelable.Creator<OrdersArgs>{
            // valueOf throws IllegalArgumentException if the stored name no longer matches an
            // OrderTab constant.
            override fun createFromParcel(`in`: Parcel): OrdersArgs =
                OrdersArgs(ordersStatus = OrderTab.valueOf(`in`.readString()!!))
            override fun newArray(size: Int): Array<OrdersArgs?> = arrayOfNulls(size)
        }
    }
}
