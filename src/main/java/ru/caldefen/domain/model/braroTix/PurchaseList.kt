/*
 * Lets a purchase list of an id, a name and product strings travel between Android components as a
 * Parcelable, with writeToParcel and the nested creator keeping one field order.
 */
package ru.caldefen.domain.model.braroTix

import android.os.Parcel
import android.os.Parcelable

data class PurchaseList(
    val id: String,
    val name: String,
    val products: List<String>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PurchaseListCreator : Parcelable.Creator<PurchaseList> {
        override fun createFromParcel(parcel: Parcel): PurchaseList {
            // Reads the fields in the order writeToParcel wrote them, and a null string or list in
            // the parcel throws here.
            return PurchaseList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<PurchaseList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseList> = PurchaseListCreator()
    }
}
