/*
 * Hand-written Parcelable holding an optional integer title; writeToParcel and createFromParcel
 * must stay in step, since the reader consumes the ints in exactly the order the writer emits
 * them.
 */
package ru.caldefen.domain.feature.chatorder.store

import android.os.Parcel
import android.os.Parcelable

data class ChatOrderArgs(
    val title: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatOrderArgs> {
        // A leading 0 marks an absent title, 1 is followed by the value
        override fun createFromParcel(parcel: Parcel): ChatOrderArgs = ChatOrderArgs(
            title = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ChatOrderArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A title of 5 becomes the ints 1 then 5; a null title becomes a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(title)
        }
    }
}
