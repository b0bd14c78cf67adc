/*
 * Holds one user subscription row for a list, with itemId as its diffing identity, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes three strings and then
 * three flags. CREATOR reads them back in exactly that order, so adding, removing or reordering a
 * field means changing both methods together.
 */
package ru.caldefen.presentation.model.user

import android.os.Parcel
import android.os.Parcelable
import app.list.diff.Identifiable

data class UserSubscriptionUiModel(
    override val itemId: String,
    val subscriptionName: String,
    val expirationDate: String,
    val isSettingSelected: Boolean,
    val autoRenewalEnabled: Boolean,
    val isEnabledForChange: Boolean = true
) : Identifiable, Parcelable {

    /**
     * Each Boolean is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(subscriptionName)
        parcel.writeString(expirationDate)
        parcel.writeInt(if (isSettingSelected) 1 else 0)
        parcel.writeInt(if (autoRenewalEnabled) 1 else 0)
        parcel.writeInt(if (isEnabledForChange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSubscriptionUiModel> {
        /**
         * Each string read uses !!, so a null there throws rather than yielding an empty field.
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): UserSubscriptionUiModel {
            return UserSubscriptionUiModel(
                itemId = parcel.readString()!!,
                subscriptionName = parcel.readString()!!,
                expirationDate = parcel.readString()!!,
                isSettingSelected = parcel.readInt() != 0,
                autoRenewalEnabled = parcel.readInt() != 0,
                isEnabledForChange = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserSubscriptionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
