/*
 * Wraps an operator info message as an immutable Parcelable value made of id, text and timestamp.
 * CREATOR rebuilds it by reading the fields in write order, and equals and hashCode compare all
 * three, so a rebuilt copy equals its source.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.OperatorInfoInputMessage

class MellelorOperatorKeyboardInfoInputMessage(
    override val id: String,
    override val text: String,
    override val timestamp: Long
) : OperatorInfoInputMessage {

    override fun describeContents() = 0

    /**
     * Writes id, text, timestamp in that order; createFromParcel reads the same order, and the
     * long must stay third.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(text)
        writeLong(timestamp)
    }

    override fun toString(): String {
        return "MellelorOperatorKeyboardInfoInputMessage(id=$id, text=$text, timestamp=$timestamp)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorOperatorKeyboardInfoInputMessage) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Example: id "a" (hash 97), text "b" (hash 98) and timestamp 5 give (97 * 31 + 98) * 31 + 5 =
     * 96260.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorOperatorKeyboardInfoInputMessage> {
        /**
         * Reads two strings and then a long. The !! turns a null string slot into a
         * NullPointerException rather than a null field.
         */
        override fun createFromParcel(parcel: Parcel): MellelorOperatorKeyboardInfoInputMessage {
            return MellelorOperatorKeyboardInfoInputMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        /**
         * Backs array creation when a Parcel reads typed arrays or lists. Every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<MellelorOperatorKeyboardInfoInputMessage?> {
            return arrayOfNulls(size)
        }
    }
}
