/*
 * Plain text input for the voice assistant, carried as an id and a message string that are
 * parceled in that order and read back by InputMessageCreator.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class AssistantInputMessage (
        override val id: String,
        val message: String
) : VoiceAssistantInputMessage, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(message)
    }

    override fun describeContents() = 0

    class InputMessageCreator : Parcelable.Creator<AssistantInputMessage> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // Both strings are asserted non-null, so reading a parcel with a null id or message
            // throws.
            AssistantInputMessage (id = readString()!!, message = readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistantInputMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantInputMessage> = InputMessageCreator()
    }
}
