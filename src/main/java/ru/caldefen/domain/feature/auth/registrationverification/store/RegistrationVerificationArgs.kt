/*
 * Packs a phone number and an optional flow result into a Parcelable, writing the phone number
 * first and the result second. The nested creator reads them in that same order, so both sides
 * must change together. The defaults allow an instance with a blank phone number and no result.
 */
package ru.caldefen.domain.feature.auth.registrationverification.store

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.payload.AuthorizationFlowResult

data class RegistrationVerificationArgs(
    val phoneNumber: String = "",
    val result: AuthorizationFlowResult? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(phoneNumber)
            // A null result is written as a null marker, which readParcelable turns back into
            // null.
            writeParcelable(result, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

	class RegistrationVerificationArgsCreator : Parcelable.Creator<RegistrationVerificationArgs> {
	 	override fun createFromParcel(source: Parcel): RegistrationVerificationArgs {
       		// The phone number is read first, matching writeToParcel; !! throws if it comes back
       		// null.
       		return RegistrationVerificationArgs(
       		    phoneNumber = source.readString()!!,
       		    result = source.readParcelable(RegistrationVerificationArgs::class.java.classLoader),
       		)
       	}

		override fun newArray(size: Int): Array<RegistrationVerificationArgs?> {
			return arrayOfNulls(size)
		}
	}

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<RegistrationVerificationArgs> = RegistrationVerificationArgsCreator()
    }
}
