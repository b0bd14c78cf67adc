/*
 * Passes the catalog screen's list type and optional order edit id through an Android Parcel: the
 * enum goes in by name, then the id, and ArgsCreator reads both back in that order.
 */
package ru.caldefen.domain.feature.catalog.store

import android.os.Parcel
import android.os.Parcelable
import productlist.ui.ProductListType

data class CatalogArgs(
    val flow: ProductListType = ProductListType.DEFAULT,
    val orderEditId: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogArgs> = ArgsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by name, so reading requires ProductListType::valueOf to find this exact
        // constant.
        out.writeString(flow.name)
        out.writeString(orderEditId)
    }

    class ArgsCreator : Parcelable.Creator<CatalogArgs> {

        /**
         * Reads must follow the write order: flow first, then the nullable id.
         */
        override fun createFromParcel(parcel: Parcel) = CatalogArgs(
            flow = parcel.readString()!!.let(ProductListType::valueOf),
            orderEditId = parcel.readString(),
        )

        override fun newArray(size: Int): Array<CatalogArgs?> = arrayOfNulls(size)
    }
}
