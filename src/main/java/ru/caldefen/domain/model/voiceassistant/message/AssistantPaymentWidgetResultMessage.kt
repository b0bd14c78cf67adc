/*
 * Reports a payment widget outcome to the voice assistant as an id, a numeric order id, a type and
 * a total, parceled field by field.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class AssistantPaymentWidgetResultMessage(
        override val id: String,
        val orderId: Int,
        val type: String,
        val total: Double
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // orderId sits between the two strings, so the reader must read string, int, string,
        // double in exactly this order.
        out.writeInt(orderId)
        out.writeString(type)
        out.writeDouble(total)
    }

    override fun describeContents() = 0

    class PaymentWidgetResultCreator : Parcelable.Creator<AssistantPaymentWidgetResultMessage> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // The arguments are evaluated left to right as written, which keeps these reads in
            // step with the write order.
            AssistantPaymentWidgetResultMessage(id = readString()!!, orderId = readInt(), type = readString()!!,
                    total = readDouble())
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantPaymentWidgetResultMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantPaymentWidgetResultMessage> = PaymentWidgetResultCreator()
    }
}
