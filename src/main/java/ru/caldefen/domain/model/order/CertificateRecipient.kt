/*
 * Carries the details of a certificate's recipient as six strings, including who it is from and
 * when to send it, and makes them Parcelable. The parcel stores values by position, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class CertificateRecipient (
    val name: String,
    val phone: String,
    val email: String,
    val message: String,
    val from: String,
    val sendingDatetime: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateRecipient> {
            // Reads the strings back in constructor order; a null at any position throws, because
            // of the non-null assertion.
            override fun createFromParcel(parcel: Parcel): CertificateRecipient =
                CertificateRecipient(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<CertificateRecipient?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(phone)
            writeString(email)
            writeString(message)
            writeString(from)
            writeString(sendingDatetime)
        }
    }
}
