/*
 * Voice assistant message carrying user text with its id. It is written to a Parcel as id then
 * message and rebuilt by CREATOR in the same order.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class UserInputMessage(
    override val id: String,
    val message: String
) : VoiceAssistantInputMessage {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInputMessage> = object : Parcelable.Creator<UserInputMessage> {
            override fun createFromParcel(parcel: Parcel): UserInputMessage {
                // Both reads are asserted non-null, so a parcel holding null for either field
                // throws here.
                return UserInputMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserInputMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
