/*
 * Holds a url and title pair that can travel in a Parcel. It is a plain class, so it supplies its
 * own equals, hashCode and toString over both properties; two instances with equal url and title
 * compare equal and hash alike. CREATOR rebuilds an instance by reading the two strings in the
 * order they were written.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

 class ValteTixPayload(
        url: String,
        title: String
) : Parcelable {

    val url: String = url
    val title: String = title

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValteTixPayload) return false

        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Combines the hashes as url's hash times 31 plus title's hash, so swapping the two values
        // usually changes the result.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValteTixPayload(url=$url, title=$title)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ValteTixPayload> {
        override fun createFromParcel(parcel: Parcel): ValteTixPayload {
            return ValteTixPayload(parcel)
        }

        override fun newArray(size: Int): Array<ValteTixPayload?> {
            return arrayOfNulls(size)
        }
    }
}
