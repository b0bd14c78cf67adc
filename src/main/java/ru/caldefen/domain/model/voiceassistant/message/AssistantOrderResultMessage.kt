/*
 * Holds numeric order figures and a payment string for the voice assistant and parcels them as
 * flat fields. The parcel has no field tags, so writeToParcel and OrderResultCreator rely on one
 * fixed order: two strings, six doubles, then payment.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class AssistantOrderResultMessage(
        override val id: String,
        val type: String,
        val basket: Double,
        val delivery: Double,
        val discount: Double,
        val overweight: Double,
        val total: Double,
        val weight: Double,
        val payment: String
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // The six doubles are positional; reordering these writes without matching the reader
        // would silently put, for example, the delivery value into basket.
        out.writeDouble(basket)
        out.writeDouble(delivery)
        out.writeDouble(discount)
        out.writeDouble(overweight)
        out.writeDouble(total)
        out.writeDouble(weight)
        out.writeString(payment)
    }

    override fun describeContents() = 0

    class OrderResultCreator : Parcelable.Creator<AssistantOrderResultMessage> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // Each read takes the next value in the parcel, and the arguments are evaluated in the
            // order written, so this order must follow writeToParcel and not just match by name.
            AssistantOrderResultMessage(id = readString()!!, type = readString()!!, basket = readDouble(),
                    delivery = readDouble(), discount = readDouble(), overweight = readDouble(),
                    total = readDouble(), weight = readDouble(), payment = readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantOrderResultMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantOrderResultMessage> = OrderResultCreator()
    }
}
