/*
 * Carries an optional AuthorizationFlowResult through an Android Parcel, where ArgsCreator
 * rebuilds it by reading back exactly what writeToParcel wrote.
 */
package ru.caldefen.domain.feature.auth.login.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

data class LoginArgs(
    val result: AuthorizationFlowResult? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null result is written as a null marker, so reading restores null.
        out.writeParcelable(result, flags)
    }

    class ArgsCreator : Parcelable.Creator<LoginArgs>{
        override fun createFromParcel(parcel: Parcel): LoginArgs {
            // The class loader lets the nested parcelable's class be resolved.
            return LoginArgs(result = parcel.readParcelable(LoginArgs::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<LoginArgs?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginArgs> = ArgsCreator()
    }
}
