/*
 * Carries the content of a text popup (deep-link flag, identifiers, texts and an optional button
 * label) between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and ArgsCreator reads them back in that same order. The framework reaches ArgsCreator
 * through CREATOR.
 */
package ru.caldefen.domain.feature.ads.text.store

import android.os.Parcel
import android.os.Parcelable

data class TextPopupDialogArgs(
    val isDeepLink: Boolean = false,
    val popupId : String = "",
    val groupCode : String = "",
    val title : String = "",
    val subtitle : String = "",
    val subtitleText : String = "",
    val text : String = "",
    val buttonText : String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, dest: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isDeepLink) 1 else 0)
        out.writeString(popupId)
        out.writeString(groupCode)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(subtitleText)
        out.writeString(text)
        out.writeString(buttonText)
    }

    class ArgsCreator : Parcelable.Creator<TextPopupDialogArgs> {
        /**
         * Reads follow writeToParcel's order. Only buttonText may be null; every other field is
         * asserted with !!, so a null string there throws.
         */
        override fun createFromParcel(parcel: Parcel) = TextPopupDialogArgs(
            isDeepLink = parcel.readInt() != 0,
            popupId = parcel.readString()!!,
            groupCode = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            subtitleText = parcel.readString()!!,
            text = parcel.readString()!!,
            buttonText = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<TextPopupDialogArgs?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextPopupDialogArgs> = ArgsCreator()
    }
}
