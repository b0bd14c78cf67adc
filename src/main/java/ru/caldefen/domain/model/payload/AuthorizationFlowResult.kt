/*
 * Models results handed back from an authorization flow, each a parcelable subtype with a fixed
 * resultKey string passed to the sealed parent. The resultKey itself is never written to a parcel;
 * each subtype's constructor restores it on read, so only per-instance data is parcelled. The
 * shared-list result carries a purchase list id and compares by it, while the screen result is one
 * shared instance whose creator returns that instance instead of building a new one.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable

sealed class AuthorizationFlowResult(val resultKey: String) : Parcelable {

    private companion object

    class PurchaseListSharedWithYou(val purchaseListId: String) : AuthorizationFlowResult(resultKey = "purchase_list_shared_with_you_key_result") {

        override fun describeContents(): Int = 0

        /**
         * Equality and hash use only purchaseListId, since resultKey is the same for every
         * instance of this subtype.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseListSharedWithYou) return false

            if (purchaseListId != other.purchaseListId) return false

            return true
        }

        override fun hashCode(): Int {
            return purchaseListId.hashCode()
        }

        override fun toString(): String {
            return "PurchaseListSharedWithYou(purchaseListId=$purchaseListId)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(purchaseListId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseListSharedWithYou> = PurchaseListSharedWithYouCreator()
        }

        class PurchaseListSharedWithYouCreator : Parcelable.Creator<PurchaseListSharedWithYou> {

            override fun createFromParcel(parcel: Parcel): PurchaseListSharedWithYou {
                // Reads the single string written by writeToParcel; the !! throws if that string
                // was null.
                return PurchaseListSharedWithYou(
                    purchaseListId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PurchaseListSharedWithYou?> = arrayOfNulls(size)
        }
    }

    class PurchasesListsScreen private constructor() : AuthorizationFlowResult(resultKey = "purchases_lists_screen_key") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {

            @JvmField
            val instance: PurchasesListsScreen = PurchasesListsScreen()

            @JvmField
            val CREATOR: Parcelable.Creator<PurchasesListsScreen> = PurchasesListsScreenCreator()
        }

        class PurchasesListsScreenCreator : Parcelable.Creator<PurchasesListsScreen> {

            override fun createFromParcel(parcel: Parcel): PurchasesListsScreen {
                // Consumes the placeholder int written by writeToParcel so later reads from a
                // shared parcel stay aligned.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<PurchasesListsScreen?> = arrayOfNulls(size)
        }
    }
}
