/*
 * Describes a dialog button's title, colors, navigation link and reference as strings, and lets
 * Android pass it through a Parcel. Every field defaults to an empty string, so a button can be
 * built with only some values set. writeToParcel writes the five strings in order, and
 * QrcodeDialogButtonCreator reads them back the same way.
 */
package ru.caldefen.presentation.model.qrcodedialog

import android.os.Parcel
import android.os.Parcelable

data class QrcodeDialogButtonUiModel(
    val title: String = "",
    val colorButton: String = "",
    val colorText: String = "",
    val navLink: String = "",
    val reference: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(colorButton)
        out.writeString(colorText)
        out.writeString(navLink)
        out.writeString(reference)
    }

    class QrcodeDialogButtonCreator : Parcelable.Creator<QrcodeDialogButtonUiModel> {
        override fun createFromParcel(parcel: Parcel): QrcodeDialogButtonUiModel {
            return QrcodeDialogButtonUiModel(
                title = parcel.readString()!!,
                colorButton = parcel.readString()!!,
                colorText = parcel.readString()!!,
                navLink = parcel.readString()!!,
                reference = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out QrcodeDialogButtonUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrcodeDialogButtonUiModel> = QrcodeDialogButtonCreator()
    }
}
