/*
 * Holds one catalog section's ids, names, image references, age-check and main-screen flags and
 * main sort order, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same ten fields in the same order, because a Parcel is
 * read back strictly in sequence.
 */
package ru.caldefen.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class CatalogSection(
    val id: String = "",
    val parentId: String? = null,
    val name: String = "",
    val pic: String = "",
    val icon: String = "",
    val image: String = "",
    val iconPng: String = "",
    val ageCheckedNeeded: Boolean = false,
    val showOnMain: Boolean = false,
    val sortMain: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only parentId may be written as null; the reader applies !! to every other string, so those
     * must stay non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(parentId)
            writeString(name)
            writeString(pic)
            writeString(icon)
            writeString(image)
            writeString(iconPng)
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (ageCheckedNeeded) 1 else 0)
            writeInt(if (showOnMain) 1 else 0)
            writeInt(sortMain)
        }
    }

    companion object CREATOR : Parcelable.Creator<CatalogSection> {
        override fun createFromParcel(parcel: Parcel): CatalogSection = with(parcel) {
            CatalogSection(
                readString()!!,
                readString(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt() != 0,
                readInt(),
            )
        }

        override fun newArray(size: Int): Array<CatalogSection?> = arrayOfNulls(size)
    }
}
