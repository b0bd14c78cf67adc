/*
 * Acts as a Parcelable base for the purchase models: writeToParcel writes one int marker, and the
 * nested creator reads that int back and returns a new empty BasePurchaseModel.
 */
package ru.caldefen.domain.model.purchases

import android.os.Parcel
import android.os.Parcelable

open class BasePurchaseModel: Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class BasePurchaseModelCreator : Parcelable.Creator<BasePurchaseModel> {
        override fun createFromParcel(parcel: Parcel): BasePurchaseModel {
            // Reads past the marker so the parcel position stays aligned.
            parcel.readInt()
            return BasePurchaseModel()
        }

        override fun newArray(size: Int): Array<BasePurchaseModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BasePurchaseModel> = BasePurchaseModelCreator()
    }
}
