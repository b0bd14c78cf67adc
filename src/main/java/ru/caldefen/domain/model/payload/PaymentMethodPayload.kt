/*
 * Describes how a payment-method screen is opened: a default flow or editing an existing order, an
 * optional order id and a required delivery code. The three fields are written to a Parcel as
 * strings, enum by name, and read back by the creator in the same order. Equality and hashing use
 * all three fields.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodPayload(
    val flow: Flow = Flow.DEFAULT,
    val editingOrderId: String? = null,
    val deliveryCode: String,
) : Parcelable {

    enum class Flow {
        DEFAULT,
        EDIT_ORDER
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(flow.name)
            // A null id is recorded as null and read back as null. Nothing here checks that it is
            // set when flow is EDIT_ORDER.
            writeString(editingOrderId)
            writeString(deliveryCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodPayload) return false

        if (flow != other.flow) return false
        if (editingOrderId != other.editingOrderId) return false
        if (deliveryCode != other.deliveryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flow.hashCode()
        result = 31 * result + (editingOrderId?.hashCode() ?: 0)
        result = 31 * result + deliveryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethodPayload(flow=$flow, editingOrderId=$editingOrderId, deliveryCode=$deliveryCode)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodPayload> = PaymentMethodPayloadCreator()
    }

    class PaymentMethodPayloadCreator : Parcelable.Creator<PaymentMethodPayload> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodPayload {
            return PaymentMethodPayload(
                Flow.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodPayload?> {
            return arrayOfNulls(size)
        }
    }
}
