/*
 * Carries a shared purchase list's id, name, product count and article list across Parcels.
 * writeToParcel and the creator must keep the same field order.
 */
package ru.caldefen.domain.model.braroTix

import android.os.Parcel
import android.os.Parcelable

data class SharedPurchaseListDetails(
    val id: String,
    val name: String,
    val productsCount: Int,
    val productsArticle: List<String>
) : Parcelable {
    class SharedPurchaseListDetailsCreator : Parcelable.Creator<SharedPurchaseListDetails> {
        override fun createFromParcel(parcel: Parcel): SharedPurchaseListDetails {
            // Fields are read in write order, and createStringArrayList pairs with
            // writeStringList. productsCount is read as stored and is not recomputed from the list
            // size.
            return SharedPurchaseListDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SharedPurchaseListDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(productsCount)
        out.writeStringList(productsArticle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharedPurchaseListDetails> =
            SharedPurchaseListDetailsCreator()
    }
}
