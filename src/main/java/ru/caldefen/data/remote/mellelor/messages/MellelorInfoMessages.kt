/*
 * Holds a plain info message as an immutable value that Android can pass through a Parcel. It
 * writes id, timestamp and infoText, and CREATOR reads them back in that same order. Equality and
 * hashing cover all three fields, so a copy rebuilt from a Parcel equals the one written.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.InfoInputMessage

class MellelorInfoMessages(
    override val id: String,
    override val timestamp: Long,
    override val infoText: String
) : InfoInputMessage {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeLong(timestamp)
        writeString(infoText)
    }

    override fun toString(): String {
        return "MellelorInfoMessages(id=$id, timestamp=$timestamp, infoText=$infoText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorInfoMessages) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (infoText != other.infoText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Long hashing folds the high 32 bits into the low ones, so a timestamp of 4294967296
        // contributes 1 here.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + infoText.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorInfoMessages> {
        override fun createFromParcel(parcel: Parcel): MellelorInfoMessages {
            // Reads mirror writeToParcel, and a null string in the parcel throws at the !!.
            return MellelorInfoMessages(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MellelorInfoMessages?> {
            return arrayOfNulls(size)
        }
    }
}
