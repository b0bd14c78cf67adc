/*
 * Passes the profile screen an action to run on open, plus optional data for it, as a Parcelable.
 * The action is written as its enum name and restored with valueOf, and extraData follows it, so
 * the constructor and writeToParcel must keep that order.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

data class ProfileScreenPayload(
    val extraAction: ProfileScreenAction = ProfileScreenAction.NONE,
    val extraData: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.run { ProfileScreenAction.valueOf(this) },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(extraAction.name)
            writeString(extraData)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileScreenPayload> = object : Parcelable.Creator<ProfileScreenPayload> {
            override fun createFromParcel(parcel: Parcel) = ProfileScreenPayload(parcel)

            override fun newArray(size: Int): Array<ProfileScreenPayload?> = arrayOfNulls(size)
        }
    }

    /**
     * NONE is the default when a caller asks for no extra action.
     */
    enum class ProfileScreenAction {
        VERIFY_EMAIL_DIALOG,
        NONE
    }
}
