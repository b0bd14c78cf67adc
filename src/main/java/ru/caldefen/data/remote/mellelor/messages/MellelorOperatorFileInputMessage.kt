/*
 * Carries a file sent by an operator as an immutable Parcelable value: its link, preview link,
 * sender name and avatar. writeToParcel flattens the six fields in a fixed order, and the CREATOR
 * companion rebuilds an equal instance by reading them back in that order. equals and hashCode
 * both cover all six fields, so two instances agree exactly when every field matches.
 */
package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.OperatorFileInputMessage

class MellelorOperatorFileInputMessage(
    override val id: String,
    override val url: String,
    override val thumbUrl: String,
    override val timestamp: Long,
    override val name: String,
    override val avatarUrl: String
) : OperatorFileInputMessage {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Write order is id, url, thumbUrl, timestamp, name, avatarUrl; createFromParcel must read in
     * this same sequence, or strings land in the wrong fields without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(url)
        writeString(thumbUrl)
        writeLong(timestamp)
        writeString(name)
        writeString(avatarUrl)
    }

    override fun toString(): String {
        return "MellelorOperatorFileInputMessage(id=$id, url=$url, thumbUrl=$thumbUrl, timestamp=$timestamp, name=$name, avatarUrl=$avatarUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorOperatorFileInputMessage) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (thumbUrl != other.thumbUrl) return false
        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals with multiplier 31, so equal objects always
     * hash alike. Reordering the lines changes the value but not correctness.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorOperatorFileInputMessage> {
        override fun createFromParcel(parcel: Parcel): MellelorOperatorFileInputMessage {
            // Each readString()!! throws if the parcel holds a null at that slot. Parcels produced
            // by writeToParcel never do, since every field is non-null.
            return MellelorOperatorFileInputMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MellelorOperatorFileInputMessage?> {
            return arrayOfNulls(size)
        }
    }
}
