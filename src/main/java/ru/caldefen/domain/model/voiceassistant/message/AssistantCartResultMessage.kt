/*
 * Wraps a Cart as a voice assistant input message and makes it Parcelable; writeToParcel and
 * CartResultCreator must handle id, type and then the cart's own fields in the same order.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cart.Cart

data class AssistantCartResultMessage (
        override val id: String,
        val type: String,
        val cart: Cart
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        cart.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    class CartResultCreator : Parcelable.Creator<AssistantCartResultMessage> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // The !! assertions throw if a null string is read, so the parcel must hold a non-null
            // id and type, written before the cart data that Cart.CREATOR reads next.
            AssistantCartResultMessage(id = readString()!!, type = readString()!!, cart = Cart.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantCartResultMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantCartResultMessage> = CartResultCreator()
    }
}
