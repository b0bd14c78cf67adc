/*
 * Keeps a user-sent file as an immutable Parcelable value: id, links, timestamp and two flags.
 * writeToParcel stores each Boolean as an int, 1 for true and 0 for false, and CREATOR turns any
 * nonzero int back into true. equals and hashCode compare and mix all six fields, so an
 * unparcelled copy equals its source.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.UserFileInputMessage

/**
 * Parcelable value type for a file sent by the user, with read and isSent flags.
 */
class MellelorUserFileInputMessage(
    override val id: String,
    override val url: String,
    override val thumbUrl: String,
    override val isRead: Boolean,
    override val timestamp: Long,
    override val isSent: Boolean
) : UserFileInputMessage {

    /**
     * Returns 0 because the parcel holds only strings, ints and a long.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(url)
        writeString(thumbUrl)
        // The Boolean goes in as an int here, and readInt() != 0 reverses this in
        // createFromParcel.
        writeInt(if (isRead) 1 else 0)
        writeLong(timestamp)
        writeInt(if (isSent) 1 else 0)
    }

    override fun toString(): String {
        return "MellelorUserFileInputMessage(id=$id, url=$url, thumbUrl=$thumbUrl, isRead=$isRead, timestamp=$timestamp, isSent=$isSent)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorUserFileInputMessage) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (thumbUrl != other.thumbUrl) return false
        if (isRead != other.isRead) return false
        if (timestamp != other.timestamp) return false
        if (isSent != other.isSent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        // Each flag adds 1 or 0. With the other fields fixed, isRead true instead of false raises
        // the result by 31 * 31 = 961, modulo Int overflow, because two more multiply steps
        // follow.
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (isSent) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorUserFileInputMessage> {
        override fun createFromParcel(parcel: Parcel): MellelorUserFileInputMessage {
            // The two readInt calls map to isRead and isSent by position, so changing the write
            // order silently swaps the flags.
            return MellelorUserFileInputMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        /**
         * Lets Parcel build typed arrays of this class. The entries start as null and are filled
         * by createFromParcel.
         */
        override fun newArray(size: Int): Array<MellelorUserFileInputMessage?> {
            return arrayOfNulls(size)
        }
    }
}
