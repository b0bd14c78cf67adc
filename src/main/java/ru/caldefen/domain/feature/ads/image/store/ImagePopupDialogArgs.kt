/*
 * Carries an image popup's texts, image link, identifiers, deep-link flag and optional button text
 * between Android components as a hand-written Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so any change to one must be
 * mirrored in the other.
 */
package ru.caldefen.domain.feature.ads.image.store

import android.os.Parcel
import android.os.Parcelable

data class ImagePopupDialogArgs(
    val isDeepLink: Boolean = false,
    val popupId: String = "",
    val groupCode: String = "",
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val imageLink: String = "",
    val buttonText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The Boolean travels as an Int: 1 for true, 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (isDeepLink) 1 else 0)
            writeString(popupId)
            writeString(groupCode)
            writeString(title)
            writeString(subtitle)
            writeString(subtitleText)
            writeString(text)
            writeString(imageLink)
            // buttonText is the only nullable field, so it is the only one read back without a
            // non-null assertion.
            writeString(buttonText)
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagePopupDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ImagePopupDialogArgs {
            return ImagePopupDialogArgs(
                isDeepLink = parcel.readInt() != 0,
                popupId = parcel.readString()!!,
                groupCode = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                subtitleText = parcel.readString()!!,
                text = parcel.readString()!!,
                imageLink = parcel.readString()!!,
                buttonText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagePopupDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
