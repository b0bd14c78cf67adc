/*
 * Maps the short order status codes used by the server to enum constants, each paired with a
 * string resource for its displayed title, and makes the status Parcelable. The parcel stores the
 * constant name rather than the server code, and unknown server codes fall back to UNDEFINED.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import resources.R

enum class OrderStatus(
        val serverValue: String,
        @StringRes val titleStringRes: Int
) : Parcelable {
    NEW("N", R.string.title_order_status_new),
    ACCEPT("P", R.string.title_order_status_accept),
    PREPARE("W", R.string.title_order_status_prepare),
    COLLECTING("B", R.string.title_order_status_collecting),
    COLLECT("S", R.string.title_order_status_collect),
    DELIVERY("D", R.string.title_order_status_delivery),
    READY("G", R.string.title_order_status_ready_go),
    COMPLETE("F", R.string.title_order_status_complete),
    CANCEL("C", R.string.title_order_status_cancel),
    UNDEFINED("undefined", R.string.undefined);

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the Kotlin constant name, e.g. COMPLETE rather than F, so renaming a constant
        // changes what is written.
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * Scans all constants in order; "F" yields COMPLETE, while an unrecognized code such as
         * "X" yields UNDEFINED instead of throwing.
         */
        fun fromServerValue(value: String): OrderStatus {
            OrderStatus.values().find { it.serverValue == value }?.let {
                return it
            }
            return OrderStatus.UNDEFINED
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = OrderStatusCreator()
    }

    class OrderStatusCreator : Parcelable.Creator<OrderStatus> {
        /**
         * valueOf throws IllegalArgumentException when the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = OrderStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)

    }
}
