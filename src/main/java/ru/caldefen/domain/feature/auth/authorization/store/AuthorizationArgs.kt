/*
 * Carries an optional authorization flow result across Android component boundaries by flattening
 * it into a Parcel and rebuilding it through the CREATOR.
 */
package ru.caldefen.domain.feature.auth.authorization.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

data class AuthorizationArgs(
    val result: AuthorizationFlowResult? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The only field is written as a nested Parcelable, so a null result is stored as a
            // null marker and is read back as null.
            writeParcelable(result, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationArgs> = object : Parcelable.Creator<AuthorizationArgs> {

            override fun createFromParcel(parcel: Parcel): AuthorizationArgs {
                return AuthorizationArgs(
                    result = parcel.readParcelable(AuthorizationArgs::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<AuthorizationArgs?> {
                return arrayOfNulls(size)
            }

        }
    }
}
