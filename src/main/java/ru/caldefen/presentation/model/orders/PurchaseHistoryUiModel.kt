/*
 * Holds one past order's display fields and its product list, and writes them to and reads them
 * from an Android Parcel. writeToParcel and the Parcel constructor match field by field, so
 * reordering either side corrupts the restored object.
 */
package ru.caldefen.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

import app.order.ui.ContentItem

import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel

data class PurchaseHistoryUiModel(
    val orderId: String = "",
    private val canRepeat: Boolean = false,
    val price: String = "",
    val priceDecimal: String = "",
    val bonuses: String = "",
    val deliveryType: String = "",
    val date: String = "",
    val address: String = "",
    private val orderStatus: String = "",
    val page: Int = 1,
    private val products: List<PurchaseHistoryProductUiModel> = emptyList(),
) : ContentItem, Parcelable {
    /**
     * Reads the eleven fields in the order writeToParcel writes them; each readString()!! throws
     * if the Parcel gives back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.let { mutableListOf<PurchaseHistoryProductUiModel>().apply {
            // The count written ahead of the products sets how many nested records to rebuild; a
            // count of 2 means two createFromParcel calls.
            val productsSize = it.readInt()
            for (index in 0 until productsSize) add(PurchaseHistoryProductUiModel.CREATOR.createFromParcel(it))
        }}.toList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeInt(if (canRepeat) 1 else 0)
        dest.writeString(price)
        dest.writeString(priceDecimal)
        dest.writeString(bonuses)
        dest.writeString(deliveryType)
        dest.writeString(date)
        dest.writeString(address)
        dest.writeString(orderStatus)
        dest.writeInt(page)
        // The count goes first so the reader knows how many product records follow; an empty list
        // writes only 0.
        dest.writeInt(products.size)
        // Each product writes its own fields inline, so its CREATOR must read them back in that
        // same order.
        products.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PurchaseHistoryUiModel> {
        override fun createFromParcel(parcel: Parcel) = PurchaseHistoryUiModel(parcel)
        override fun newArray(size: Int): Array<PurchaseHistoryUiModel?> = arrayOfNulls(size)
    }
}
