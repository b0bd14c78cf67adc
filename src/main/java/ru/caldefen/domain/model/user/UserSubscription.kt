/*
 * Holds one user subscription as five immutable values and makes it Parcelable for passing between
 * Android components. equals, hashCode and toString cover all five fields, and writeToParcel and
 * CREATOR must move them in one order: three strings, then two flags as ints.
 */
package ru.caldefen.domain.model.user

import android.os.Parcel
import android.os.Parcelable

class UserSubscription(
    val subscriptionId: String,
    val subscriptionName: String,
    val expirationDate: String,
    val autoRenewal: Boolean,
    val autoRenewalEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSubscription) return false
        if (subscriptionId != other.subscriptionId) return false
        if (subscriptionName != other.subscriptionName) return false
        if (expirationDate != other.expirationDate) return false
        if (autoRenewal != other.autoRenewal) return false
        return autoRenewalEnabled == other.autoRenewalEnabled
    }

    /**
     * Combines every field equals compares with the usual 31 multiplier, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = subscriptionId.hashCode()
        result = 31 * result + subscriptionName.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + (if (autoRenewal) 1 else 0)
        result = 31 * result + (if (autoRenewalEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UserSubscription(subscriptionId=$subscriptionId, subscriptionName=$subscriptionName, " +
            "expirationDate=$expirationDate, autoRenewal=$autoRenewal, " +
            "autoRenewalEnabled=$autoRenewalEnabled)"
    }

    /**
     * The parcel is read by position, so reordering or adding a field here needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionId)
        out.writeString(subscriptionName)
        out.writeString(expirationDate)
        out.writeInt(if (autoRenewal) 1 else 0)
        out.writeInt(if (autoRenewalEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserSubscription> {
        /**
         * Each readString is forced non-null with !!, so a null string in the parcel throws
         * NullPointerException; any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): UserSubscription = UserSubscription(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserSubscription?> = arrayOfNulls(size)
    }
}
