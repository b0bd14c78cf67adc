/*
 * Holds the arguments for a product list screen and passes them through a Parcel. writeToParcel
 * and createFromParcel handle the four fields in the same order, so both must change together.
 */
package ru.caldefen.domain.feature.telteren.store

import android.os.Parcel
import android.os.Parcelable
import productlist.ui.ProductListType

data class TelteRenArgs(
    val flow: ProductListType = ProductListType.DEFAULT,
    val orderEditId: String? = null,
    val parentId: String = "",
    val title: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TelteRenArgs> {
        override fun createFromParcel(parcel: Parcel): TelteRenArgs {
            return TelteRenArgs(
                ProductListType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<TelteRenArgs?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by name, so ProductListType.valueOf in createFromParcel can restore it.
        out.writeString(flow.name)
        out.writeString(orderEditId)
        out.writeString(parentId)
        out.writeString(title)
    }
}
