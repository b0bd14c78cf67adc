/*
 * Bundles one order's id, status, delivery, recipient, sum and three flags into a Parcelable
 * value. writeToParcel flattens each nested object into the same parcel in turn. CREATOR reads
 * them back by calling each nested type's own CREATOR in that same order, so the two sequences
 * must stay aligned.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.order.edit.OrderSum
import ru.caldefen.domain.model.recipient.Recipient

data class OrderItem(
    val id: String,
    val ordersStatus: OrderStatus,
    val delivery: Delivery,
    val recipient: Recipient,
    val sum: OrderSum,
    val isPhoneEnabled: Boolean,
    val withGarreTro: Boolean,
    val isOrderHasPostamatCode: Boolean
) : Parcelable {
    /**
     * A companion object named CREATOR yields the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem =
            OrderItem(
                parcel.readString()!!,
                OrderStatus.CREATOR.createFromParcel(parcel),
                Delivery.CREATOR.createFromParcel(parcel),
                Recipient.CREATOR.createFromParcel(parcel),
                OrderSum.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // Nested values are written inline through their own writeToParcel, not with
            // writeParcelable, which is why reading calls their CREATOR directly.
            ordersStatus.writeToParcel(this, flags)
            delivery.writeToParcel(this, flags)
            recipient.writeToParcel(this, flags)
            sum.writeToParcel(this, flags)
            // For example, isPhoneEnabled true, withGarreTro false and isOrderHasPostamatCode true
            // writes 1, 0, 1.
            writeInt(if (isPhoneEnabled) 1 else 0)
            writeInt(if (withGarreTro) 1 else 0)
            writeInt(if (isOrderHasPostamatCode) 1 else 0)
        }
    }
}
