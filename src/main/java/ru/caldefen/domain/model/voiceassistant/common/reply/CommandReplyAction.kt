/*
 * Maps server reply-action strings to enum constants and parcels each constant by its enum name,
 * not its server value.
 */
package ru.caldefen.domain.model.voiceassistant.common.reply

import android.os.Parcel
import android.os.Parcelable

enum class CommandReplyAction(val serverValue: String) : Parcelable {
    CLOSE("close"),
    UNDEFINED("undefined");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandReplyAction> = CommandReplyActionCreator

        /**
         * Unknown or differently cased values fall back to UNDEFINED instead of throwing.
         */
        fun fromServerValue(value: String): CommandReplyAction {
            values().forEach { if (it.serverValue == value) return it }
            return UNDEFINED
        }
    }

    object CommandReplyActionCreator : Parcelable.Creator<CommandReplyAction> {
        /**
         * valueOf throws if the parcelled name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): CommandReplyAction = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CommandReplyAction?> = arrayOfNulls(size)
    }
}
