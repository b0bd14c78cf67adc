/*
 * Holds a total price and a basket of PurchaseProduct items, and writes them into an Android
 * Parcel and reads them back. The price comes first, then the basket size, then each product.
 * createFromParcel reads in that same order, so both methods must change together.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class PurchaseFuture(
    val price: Double = 0.0,
    val basket: List<PurchaseProduct> = emptyList()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(price)
        // The count tells the reader how many product records follow. For example, 2 is followed
        // by exactly two PurchaseProduct records.
        out.writeInt(basket.size)
        basket.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseFuture> {
        override fun createFromParcel(parcel: Parcel): PurchaseFuture {
            val price = parcel.readDouble()
            val size = parcel.readInt()
            val basket = ArrayList<PurchaseProduct>(size).also { list ->
                for (i in 0 until size) {
                    list.add(PurchaseProduct.createFromParcel(parcel))
                }
            }
            return PurchaseFuture(price, basket)
        }

        override fun newArray(size: Int): Array<PurchaseFuture?> = arrayOfNulls(size)
    }
}
