/*
 * Holds a chat message typed by the visitor, exposed through UserInputMessage and carried between
 * Android components as a Parcelable. The interface properties text, isSent and timestamp read the
 * private fields message, sending and epochTime. writeToParcel and CREATOR must keep the same
 * field order and types, or the read values shift into the wrong fields.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.chat.UserInputMessage

data class MellelorVisitorInputMessage(
    override val id: String,
    private val message: String,
    override val isRead: Boolean,
    private val epochTime: Long,
    private val sending: Boolean
) : UserInputMessage, Parcelable {

    override val text: String
        get() = message

    override val isSent: Boolean
        get() = sending

    override val timestamp: Long
        get() = epochTime

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false, and createFromParcel treats any
     * nonzero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(message)
        out.writeInt(if (isRead) 1 else 0)
        out.writeLong(epochTime)
        out.writeInt(if (sending) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MellelorVisitorInputMessage> {
        /**
         * The !! throws on a null string; writeToParcel writes id and message, and both are
         * non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel): MellelorVisitorInputMessage {
            // Reads back in write order.
            return MellelorVisitorInputMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MellelorVisitorInputMessage?> {
            return arrayOfNulls(size)
        }
    }
}
