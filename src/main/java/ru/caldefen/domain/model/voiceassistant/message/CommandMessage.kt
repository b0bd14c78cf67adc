/*
 * Voice assistant message pairing an id and type with a CommandReplyAction. It is parcelled as id,
 * then type, then the action's own parcel data.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction

data class CommandMessage(
    override val id: String,
    val type: String,
    val action: CommandReplyAction
) : VoiceAssistantInputMessage {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The action writes itself after the two strings, and createFromParcel reads it last
        // through CommandReplyAction.CREATOR. These three writes must stay in the same order as
        // the reads.
        action.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandMessage> = object : Parcelable.Creator<CommandMessage> {
            override fun createFromParcel(parcel: Parcel): CommandMessage {
                return CommandMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    CommandReplyAction.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CommandMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
