/*
 * Passes the search screen its arguments as a Parcelable. These are the list flow, an optional id
 * of the order being edited and an optional section id. The flow is written first as its enum
 * name, then both nullable strings, and the constructor reads them in that order.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import productlist.ui.ProductListType

data class SearchPayload(
    val flow: ProductListType = ProductListType.DEFAULT,
    val orderEditId: String?  = null,
    val sectionId: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.run { ProductListType.valueOf(this) },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(flow.name)
            writeString(orderEditId)
            writeString(sectionId)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPayload> = object : Parcelable.Creator<SearchPayload> {
            override fun createFromParcel(parcel: Parcel): SearchPayload = SearchPayload(parcel)

            override fun newArray(size: Int): Array<SearchPayload?> = arrayOfNulls(size)
        }
    }
}
