/*
 * Marks that an operator is typing, holding only an id and a timestamp in an immutable Parcelable
 * value. writeToParcel writes the id and then the timestamp, CREATOR reads them back in that
 * order, and equality covers both fields.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.OperatorTypingMessage

class MellelorOperatorTypingMessage(
    override val id: String,
    override val timestamp: Long
) : OperatorTypingMessage {

    /**
     * Nothing written is a file descriptor, so this returns 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeLong(timestamp)
    }

    override fun toString(): String {
        return "MellelorOperatorTypingMessage(id=$id, timestamp=$timestamp)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorOperatorTypingMessage) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Example: equal id and timestamp always give the same hash, as equals compares only those two
     * fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // For id "a" (hash 97) and timestamp 5, this yields 31 * 97 + 5 = 3012.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorOperatorTypingMessage> {
        override fun createFromParcel(parcel: Parcel): MellelorOperatorTypingMessage {
            // Reading the long before the string would misalign the parcel, so this read order
            // must stay in step with writeToParcel.
            return MellelorOperatorTypingMessage(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MellelorOperatorTypingMessage?> {
            return arrayOfNulls(size)
        }
    }
}
