/*
 * Wraps a VaProduct as a voice assistant input message and parcels it, writing id and type before
 * handing the rest of the parcel to the product itself.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.voiceassistant.product.VaProduct

data class AssistantProductResultMessage(
        override val id: String,
        val type: String,
        val product: VaProduct
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        product.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    class ProductResultCreator : Parcelable.Creator<AssistantProductResultMessage> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // VaProduct.CREATOR reads from the current parcel position, so it must run after both
            // strings are read, mirroring writeToParcel.
            AssistantProductResultMessage(id = readString()!!, type = readString()!!,
                    product = VaProduct.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantProductResultMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantProductResultMessage> = ProductResultCreator()
    }
}
