/*
 * Holds a button's title, two colours, link and reference as five strings, writes them to a Parcel
 * in that fixed order, and reads them back in the same order through CREATOR.
 */
package ru.caldefen.domain.feature.qrcode.store

import android.os.Parcel
import android.os.Parcelable

data class QrCodeButton(
    val title: String = "",
    val colorButton: String = "",
    val colorText: String = "",
    val navLink: String = "",
    val reference: String = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeButton> = QrCodeButtonCreator()
    }

    class QrCodeButtonCreator : Parcelable.Creator<QrCodeButton> {
        override fun createFromParcel(parcel: Parcel): QrCodeButton {
            // Each readString result is asserted non-null with !!. This holds because
            // writeToParcel always writes the five non-nullable properties in this order.
            return QrCodeButton(
                title = parcel.readString()!!,
                colorButton = parcel.readString()!!,
                colorText = parcel.readString()!!,
                navLink = parcel.readString()!!,
                reference = parcel.readString()!!,
            )
        }


        override fun newArray(size: Int): Array<QrCodeButton?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * QrCodeArgs calls this directly to nest these strings inside its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            out.writeString(title)
            out.writeString(colorButton)
            out.writeString(colorText)
            out.writeString(navLink)
            out.writeString(reference)
        }
    }
}
