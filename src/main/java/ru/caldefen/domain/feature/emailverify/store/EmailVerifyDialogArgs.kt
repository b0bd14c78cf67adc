/*
 * Holds the email address for the email-verify dialog as a Parcelable, so it can be put in a
 * Bundle and rebuilt from a Parcel.
 */
package ru.caldefen.domain.feature.emailverify.store

import android.os.Parcel
import android.os.Parcelable

data class EmailVerifyDialogArgs(val email: String) : Parcelable {
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailVerifyDialogArgs> {
            override fun newArray(size: Int) = arrayOfNulls<EmailVerifyDialogArgs>(size)
            // Reads back the single string that writeToParcel writes; the !! throws if the parcel
            // holds null at that position.
            override fun createFromParcel(parcel: Parcel) = EmailVerifyDialogArgs(parcel.readString()!!)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }
}
