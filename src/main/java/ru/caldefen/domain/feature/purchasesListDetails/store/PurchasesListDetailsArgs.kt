/*
 * Carries one list identifier between Android components through a hand-written Parcelable
 * implementation. writeToParcel puts listId into the Parcel, and CREATOR reads it back into a new
 * instance.
 */
package ru.caldefen.domain.feature.purchasesListDetails.store

import android.os.Parcel
import android.os.Parcelable

data class PurchasesListDetailsArgs(
    val listId: String,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasesListDetailsArgs> = PurchasesListDetailsArgsCreator()
    }

    class PurchasesListDetailsArgsCreator : Parcelable.Creator<PurchasesListDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): PurchasesListDetailsArgs {
            // The !! throws if the parcel holds a null at this position, which cannot happen here
            // because listId is non-nullable on the writing side.
            return PurchasesListDetailsArgs(
                listId = parcel.readString()!!,
            )
        }


        override fun newArray(size: Int): Array<PurchasesListDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            out.writeString(listId)
        }
    }
}
