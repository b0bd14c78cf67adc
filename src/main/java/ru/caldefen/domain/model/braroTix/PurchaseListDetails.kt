/*
 * Carries a purchase list's details, including bought and still-to-buy products, across Android
 * components as a Parcelable. writeToParcel writes the scalar fields, then writes each product
 * list as a size followed by its items. The creator, exposed as CREATOR, reads them back in
 * exactly that order.
 */
package ru.caldefen.domain.model.braroTix

import android.os.Parcel
import android.os.Parcelable

data class PurchaseListDetails(
    val id: String,
    val name: String,
    val count: Int,
    val sum: Double,
    val url: String,
    val productsBought: List<PurchaseProduct>,
    val productsBuy: List<PurchaseProduct>,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(count)
        out.writeDouble(sum)
        out.writeString(url)
        // The size prefix tells the reader where each product list ends: with lists of 2 and 3
        // items, the parcel holds 2, two products, 3, three products, and the reader rebuilds the
        // same split.
        out.writeInt(productsBought.size)
        productsBought.map { p -> p.writeToParcel(out, flags) }
        out.writeInt(productsBuy.size)
        productsBuy.map { p -> p.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PurchaseListDetailsCreator : Parcelable.Creator<PurchaseListDetails> {
        override fun createFromParcel(parcel: Parcel): PurchaseListDetails {
            return PurchaseListDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                // products are written without class names, so they are read back through the creator directly
                List(parcel.readInt()) {
                    PurchaseProduct.CREATOR.createFromParcel(parcel)
                },
                List(parcel.readInt()) {
                    PurchaseProduct.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PurchaseListDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseListDetails> = PurchaseListDetailsCreator()
    }
}
