/*
 * Bundles a list of Purchase records with a PurchaseFuture and a Paging value into one Parcel. The
 * layout is the purchase count, each Purchase, the future, then paging. createFromParcel reads
 * them back in that sequence and hands each part to that type's own createFromParcel.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.common.Paging

class Purchases(
    val purchases: List<Purchase> = emptyList(),
    val future: PurchaseFuture = PurchaseFuture(),
    val paging: Paging = Paging()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(purchases.size)
        purchases.forEach { it.writeToParcel(out, flags) }
        // The nested values are written inline with no type marker. So the reader must call
        // PurchaseFuture.createFromParcel and then Paging.createFromParcel at exactly these
        // positions.
        future.writeToParcel(out, flags)
        paging.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Purchases> {
        override fun createFromParcel(parcel: Parcel): Purchases {
            val size = parcel.readInt()
            val purchases = ArrayList<Purchase>(size).also { list ->
                for (i in 0 until size) {
                    list.add(Purchase.createFromParcel(parcel))
                }
            }
            val future = PurchaseFuture.createFromParcel(parcel)
            val paging = Paging.createFromParcel(parcel)

            return Purchases(purchases, future, paging)
        }

        override fun newArray(size: Int): Array<Purchases?> = arrayOfNulls(size)
    }
}
