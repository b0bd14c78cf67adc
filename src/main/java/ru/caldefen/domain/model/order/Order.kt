/*
 * Holds one order's details as an immutable value and flattens it into an Android Parcel so it can
 * be passed between components. writeToParcel writes every field in a fixed sequence. The private
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * sequence. Nested values such as the status, delivery, payment, basket items and certificate
 * recipient are written by their own writeToParcel and read through their own CREATOR, so their
 * formats must stay in step as well.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.order.edit.OrderSum
import ru.caldefen.domain.model.recipient.Recipient

/**
 * Every property has a default, so Order() gives an empty order with blank strings, zero prices,
 * an empty basket and no certificate recipient.
 */
data class Order(
        val id: String = "",
        val dateCreate: String = "",
        val blockingTime: String = "",
        val canRepeat: Boolean = false,
        val ordersStatus: OrderStatus = OrderStatus.UNDEFINED,
        val price: Double = 0.0,
        val oldPrice: Double = 0.0,
        val canRate: Boolean = false,
        val canChangePayment: Boolean = false,
        val canEdit: Boolean = false,
        val rating: Int = 0,
        val isMayBeCancelled: Boolean = false,
        val trackingOrder: Boolean = false,
        val delivery: Delivery = Delivery(),
        val payment: OrderPayment = OrderPayment(),
        val recipient: Recipient = Recipient(),
        val orderPartner: OrderPartner = OrderPartner(),
        val sum: OrderSum = OrderSum(),
        val basket: List<OrderProduct> = listOf(),
        val isNeedPassport: Boolean = false,
        val isSubscription: Boolean = false,
        val pickupStatus: OrderPickupStatus = OrderPickupStatus.NONE,
        val partnerCode: String = "",
        val currentTime: String = "",
        val waitTime: String = "",
        val hasReplaces: Boolean = false,
        val message: String = "",
        val certificateRecipient: CertificateRecipient? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one side must
     * be mirrored on the other. The readString()!! calls throw if a null string arrives, which
     * does not happen for the non-null String fields written below.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            OrderStatus.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            Delivery.CREATOR.createFromParcel(parcel),
            OrderPayment.CREATOR.createFromParcel(parcel),
            Recipient.CREATOR.createFromParcel(parcel),
            OrderPartner.CREATOR.createFromParcel(parcel),
            OrderSum.CREATOR.createFromParcel(parcel),
            // size followed by the products, without per-item null markers
            List(parcel.readInt()) { OrderProduct.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            OrderPickupStatus.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt().let {
                // A zero marker means writeToParcel wrote no certificate recipient, so nothing
                // more is read and the property stays null.
                if (it == 0) {
                    null
                } else {
                    CertificateRecipient.CREATOR.createFromParcel(parcel)
                }
            }
    )

    /**
     * The write order here defines the parcel layout that the private constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dateCreate)
        parcel.writeString(blockingTime)
        // Booleans are stored as 1 or 0. On reading, any non-zero int counts as true.
        parcel.writeInt(if (canRepeat) 1 else 0)
        ordersStatus.writeToParcel(parcel, flags)
        parcel.writeDouble(price)
        parcel.writeDouble(oldPrice)
        parcel.writeInt(if (canRate) 1 else 0)
        parcel.writeInt(if (canChangePayment) 1 else 0)
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeInt(rating)
        parcel.writeInt(if (isMayBeCancelled) 1 else 0)
        parcel.writeInt(if (trackingOrder) 1 else 0)
        delivery.writeToParcel(parcel, flags)
        payment.writeToParcel(parcel, flags)
        recipient.writeToParcel(parcel, flags)
        orderPartner.writeToParcel(parcel, flags)
        sum.writeToParcel(parcel, flags)
        // The count comes first so the reader knows how many product records follow. For example,
        // two products are written as 2 followed by two records, which List(2) reads back. An
        // empty basket writes only 0.
        parcel.writeInt(basket.size)
        for (product in basket) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isNeedPassport) 1 else 0)
        parcel.writeInt(if (isSubscription) 1 else 0)
        pickupStatus.writeToParcel(parcel, flags)
        parcel.writeString(partnerCode)
        parcel.writeString(currentTime)
        parcel.writeString(waitTime)
        parcel.writeInt(if (hasReplaces) 1 else 0)
        parcel.writeString(message)
        // The 0/1 presence marker lets the reader tell a null certificate recipient from a written
        // one.
        if (certificateRecipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            certificateRecipient.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no special content flags, such as file descriptors, are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android uses to rebuild
     * Order objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * The returned array is filled with nulls, and callers fill the slots afterwards.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }


}
