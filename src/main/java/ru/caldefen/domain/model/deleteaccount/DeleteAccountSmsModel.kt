/*
 * Carries two date strings for the account-deletion SMS step and parcels them as dateEnd then
 * dateNow. createFromParcel reads them back in that same order.
 */
package ru.caldefen.domain.model.deleteaccount

import android.os.Parcel
import android.os.Parcelable

data class DeleteAccountSmsModel(
    val dateEnd: String = "",
    val dateNow: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeleteAccountSmsModel> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountSmsModel {
            // The non-null assertions rely on writeToParcel having written both non-nullable
            // fields, so a parcel holding a null string at either position throws here.
            return DeleteAccountSmsModel(
                dateEnd = parcel.readString()!!,
                dateNow = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteAccountSmsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateEnd)
        parcel.writeString(dateNow)
    }
}
