/*
 * Carries the reason an unauthenticated user was stopped, plus an optional nested authorization
 * result, as an Android Parcelable. The error type is written as its enum name and the result as a
 * nested Parcelable, then both are read back by the creator in that order. Equality and hashing
 * use both fields.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

class NonAuthorizedPayload(
    val errorType: ErrorType = ErrorType.DEFAULT,
    val result: AuthorizationFlowResult? = null,
) : Parcelable {

    enum class ErrorType {
        FAST_DELIVERY,
        PROMO,
        BUY,
        FAVORITE,
        PROFILE,
        DEFAULT
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(errorType.name)
            // writeParcelable records a null marker when result is null, so the creator gets null
            // back instead of failing.
            writeParcelable(result, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonAuthorizedPayload) return false

        if (errorType != other.errorType) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 so it does not hide the result property used on the next line.
        var result1 = errorType.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "NonAuthorizedPayload(errorType=$errorType, result=$result)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonAuthorizedPayload> = NonAuthorizedPayloadCreator()
    }

    class NonAuthorizedPayloadCreator : Parcelable.Creator<NonAuthorizedPayload> {
        override fun createFromParcel(parcel: Parcel): NonAuthorizedPayload {
            return NonAuthorizedPayload(
                ErrorType.valueOf(parcel.readString()!!),
                parcel.readParcelable<AuthorizationFlowResult>(NonAuthorizedPayload::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<NonAuthorizedPayload?> {
            return arrayOfNulls(size)
        }
    }
}
