/*
 * Carries a purchase list's id, name, product count and product flag to the UI, and lets Android
 * pass it between components through a Parcel. writeToParcel writes the fields in a fixed order.
 * PurchaseListCreator, published as the static CREATOR field, rebuilds the object by reading them
 * back in that same order.
 */
package ru.caldefen.presentation.model.braroTix

import android.os.Parcel
import android.os.Parcelable

data class PurchaseListUiModel(
    val id: String,
    val name: String,
    val productCount: Int,
    val hasProduct: Boolean = false
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseListUiModel> = PurchaseListCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(productCount)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        out.writeInt(if (hasProduct) 1 else 0)
    }

    class PurchaseListCreator : Parcelable.Creator<PurchaseListUiModel> {

        override fun createFromParcel(parcel: Parcel): PurchaseListUiModel {
            return PurchaseListUiModel(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                productCount = parcel.readInt(),
                hasProduct = (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<out PurchaseListUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
