package ru.caldefen.data.remote.mellelor.messages

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.chat.OperatorInputMessage

/**
 * Parcelable value type for an operator text message; note the constructor puts timestamp last,
 * unlike most sibling message classes.
 */
class MellelorOperatorInputMessage(
    override val id: String,
    override val name: String,
    override val avatarUrl: String,
    override val text: String,
    override val timestamp: Long
) : OperatorInputMessage {

    override fun describeContents() = 0

    /**
     * Order is id, name, avatarUrl, text, timestamp; swapping two string writes would still
     * unparcel without error but with fields exchanged, so keep this in step with
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(avatarUrl)
        writeString(text)
        writeLong(timestamp)
    }

    override fun toString(): String {
        return "MellelorOperatorInputMessage(id=$id, name=$name, avatarUrl=$avatarUrl, text=$text, timestamp=$timestamp)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MellelorOperatorInputMessage) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (text != other.text) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MellelorOperatorInputMessage> {
        /**
         * Arguments are positional and follow the constructor order, which here matches the write
         * order; reordering either side breaks round-tripping.
         */
        override fun createFromParcel(parcel: Parcel): MellelorOperatorInputMessage {
            return MellelorOperatorInputMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MellelorOperatorInputMessage?> {
            return arrayOfNulls(size)
        }
    }
}
