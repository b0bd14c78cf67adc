/*
 * Voice assistant message holding only an id and a type string. It is written to a Parcel in that
 * order and rebuilt by CREATOR in the same order.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable

data class AssistantShowBasketMessage(
    override val id: String,
    val type: String
) : VoiceAssistantInputMessage {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantShowBasketMessage> =
            object : Parcelable.Creator<AssistantShowBasketMessage> {
                override fun createFromParcel(parcel: Parcel): AssistantShowBasketMessage {
                    // Reads id then type, matching writeToParcel. A null string at either position
                    // fails on the non-null assertion.
                    return AssistantShowBasketMessage(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AssistantShowBasketMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
