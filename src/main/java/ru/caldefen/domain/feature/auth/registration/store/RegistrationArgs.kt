/*
 * Packs a phone number, email, optional token, card flag and optional flow result into a
 * Parcelable so they can cross Android Parcel boundaries. writeToParcel writes the fields in a
 * fixed order, and the nested creator reads them back in that same order, so the two must change
 * together.
 */
package ru.caldefen.domain.feature.auth.registration.store

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.payload.AuthorizationFlowResult

data class RegistrationArgs(
    val phoneNumber : String,
    val email : String,
    val loymaxToken : String?,
    val hasCard : Boolean,
    val result: AuthorizationFlowResult?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(phoneNumber)
            writeString(email)
            writeString(loymaxToken)
            // The flag is stored as 1 or 0, and the creator treats any nonzero int as true.
            writeInt(if (hasCard) 1 else 0)
            writeParcelable(result, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

	class RegistrationArgsCreator : Parcelable.Creator<RegistrationArgs> {
	 	override fun createFromParcel(source: Parcel): RegistrationArgs {
       		// Reads follow the write order exactly; the !! on phone number and email throws if
       		// either string reads back as null.
       		return RegistrationArgs(
				phoneNumber = source.readString()!!,
				email = source.readString()!!,
				loymaxToken = source.readString(),
				hasCard = source.readInt()!=0,
				result = source.readParcelable(RegistrationArgs::class.java.classLoader),
       		)
       	}

		override fun newArray(size: Int): Array<RegistrationArgs?> {
			return arrayOfNulls(size)
		}
	}

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<RegistrationArgs> = RegistrationArgsCreator()
    }
}
