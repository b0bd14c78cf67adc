/*
 * Holds a partner's name, image URL and link URL as three strings written to a Parcel in
 * declaration order.
 */
package ru.caldefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val name: String,
    val imageUrl: String,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(parcel: Parcel): Partner {
                // readString yields null for a null entry; the !! turns a malformed or misaligned
                // parcel into an exception instead of a null field.
                return Partner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(url)
    }
}
