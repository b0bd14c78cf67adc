/*
 * Carries a phone number and an optional authorization flow result through a Parcel. writeToParcel
 * and the CREATOR must handle the fields in the same order.
 */
package ru.caldefen.domain.feature.auth.melvenex.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

data class MelveNexArgs(
    val phoneNumber: String,
    val result: AuthorizationFlowResult?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The phone number goes first because createFromParcel reads it first, so reordering
            // only one side would misread the parcel.
            writeString(phoneNumber)
            writeParcelable(result, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MelveNexArgs> = object : Parcelable.Creator<MelveNexArgs> {

            override fun createFromParcel(parcel: Parcel): MelveNexArgs {
                // The !! holds for parcels made by writeToParcel, since phoneNumber is non-null
                // when it is written.
                return MelveNexArgs(
                    phoneNumber = parcel.readString()!!,
                    result = parcel.readParcelable(MelveNexArgs::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MelveNexArgs?> {
                return arrayOfNulls(size)
            }

        }
    }

}
