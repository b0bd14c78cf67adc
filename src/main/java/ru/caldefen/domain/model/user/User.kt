/*
 * Holds a user's profile, contact details, notification settings, tester toggles, subscriptions
 * and segments as one immutable value, and flattens it to an Android Parcel and back.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must always change together. A nullable double, or a list
 * of toggles or subscriptions, is preceded by an int flag or count that the reader consumes first.
 */
package ru.caldefen.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import app.feature.FeatureToggle

/**
 * discountsNew has no default, so every construction must pass it explicitly.
 */
data class User(
    val xmlId: String? = null,
    val phone: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val cardNumber: String? = null,
    val gender: String = "",
    val dateBirth: String = "",
    val bonuses: Double? = null,
    val isEmailNotificationEnabled: Boolean = true,
    val isSmsNotificationEnabled: Boolean = true,
    val isPushNotificationEnabled: Boolean = true,
    val isTalriLioApplied: Boolean = true,
    val zalmeLiaAccessGranted: Boolean = false,
    val pushTokens: List<String>? = null,
    val isEmailConfirmed: Boolean = false,
    val digitalChecks: Boolean = false,
    val notificationsNew: Int = 0,
    val discountsNew: Int,
    val isTester: Boolean = false,
    val testerFunctions: List<FeatureToggle> = emptyList(),
    val verifySum: Double? = null,
    val userSubscriptions: List<UserSubscription> = emptyList(),
    val segments: List<String> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xmlId)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(cardNumber)
        parcel.writeString(gender)
        parcel.writeString(dateBirth)
        // Presence flag: a bonuses of 12.5 writes 1 then 12.5, while null writes only 0 and the
        // reader then skips the double.
        if (bonuses != null) {
            parcel.writeInt(1)
            parcel.writeDouble(bonuses)
        } else {
            parcel.writeInt(0)
        }
        // Booleans travel as ints 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isEmailNotificationEnabled) 1 else 0)
        parcel.writeInt(if (isSmsNotificationEnabled) 1 else 0)
        parcel.writeInt(if (isPushNotificationEnabled) 1 else 0)
        parcel.writeInt(if (isTalriLioApplied) 1 else 0)
        parcel.writeInt(if (zalmeLiaAccessGranted) 1 else 0)
        // A null pushTokens list is written as null and comes back as null from
        // createStringArrayList.
        parcel.writeStringList(pushTokens)
        parcel.writeInt(if (isEmailConfirmed) 1 else 0)
        parcel.writeInt(if (digitalChecks) 1 else 0)
        parcel.writeInt(notificationsNew)
        parcel.writeInt(discountsNew)
        parcel.writeInt(if (isTester) 1 else 0)
        // The count goes first so the reader knows how many names to read, and
        // FeatureToggle.valueOf throws if a written name no longer matches a constant.
        parcel.writeInt(testerFunctions.size)
        testerFunctions.forEach { parcel.writeString(it.name) }
        if (verifySum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(verifySum)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(userSubscriptions.size)
        // Each subscription writes itself inline, so its layout must match what
        // UserSubscription.CREATOR reads at the same position.
        userSubscriptions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(segments)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Arguments are positional and mirror writeToParcel's order, and each !! relies on that
         * string having come from a non-nullable property.
         */
        override fun createFromParcel(parcel: Parcel) = User(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            List(parcel.readInt()) { FeatureToggle.valueOf(parcel.readString()!!) },
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            List(parcel.readInt()) { UserSubscription.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList()!!
        )

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<User?>(size)
    }
}
