/*
 * Carries an address search result, six optional text fields plus a required point, across Android
 * Parcels. writeToParcel writes the six strings and then the point, and createFromParcel reads
 * them back in that same order.
 */
package ru.caldefen.domain.model.geocoder

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.Point

data class AddressSearchResult(
    val formattedAddress: String?,
    val shortAddress: String?,
    val description: String?,
    val country: String?,
    val locality: String?,
    val kind: String?,
    val point: Point
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(formattedAddress)
        writeString(shortAddress)
        writeString(description)
        writeString(country)
        writeString(locality)
        writeString(kind)
        // The point's fields go straight into this parcel rather than as a nested Parcelable, so
        // Point.CREATOR must read them at this exact position after the strings.
        point.writeToParcel(out, flags)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AddressSearchResult> = object : Parcelable.Creator<AddressSearchResult> {
            // All six strings are nullable, so a null written here reads back as null and no !! is
            // needed; reordering any read shifts every later field.
            override fun createFromParcel(parcel: Parcel) = AddressSearchResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Point.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressSearchResult?>(size)
        }
    }
}
