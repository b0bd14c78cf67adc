/*
 * Holds one product line of an order, with quantity, current and old prices and sums, an
 * availability flag and possible replacement products, and lets it be passed through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep: fields are written and
 * read in exactly the same order, so adding, removing or reordering a field means changing both.
 * The replacement list is stored as its size followed by each entry.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceData

data class OrderProduct(val id: String = "",
                        val article: String = "",
                        val name: String = "",
                        val quantity: Double = 0.0,
                        val measure: String = "",
                        val price: Double = 0.0,
                        val oldPrice: Double = 0.0,
                        val totalPrice: Double = 0.0,
                        val oldSum: Double = 0.0,
                        val pic: String = "",
                        val available: Boolean = true,
                        val replaces: List<ProductsForReplaceData> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(article)
            writeString(name)
            writeDouble(quantity)
            writeString(measure)
            writeDouble(price)
            writeDouble(oldPrice)
            writeDouble(totalPrice)
            writeDouble(oldSum)
            writeString(pic)
            // The Boolean is stored as an Int, 1 or 0, and read back as any non-zero value meaning
            // true.
            writeInt(if (available) 1 else 0)
            // The size comes first so the reader knows how many entries to read; an empty list
            // writes just 0 and nothing after it.
            writeInt(replaces.size)
            for (i in replaces) {
                i.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            // The String fields are non-null, so they are always written as real strings; a null
            // here throws, and only happens if the parcel does not follow the writeToParcel order.
            val id = parcel.readString()!!
            val article = parcel.readString()!!
            val name = parcel.readString()!!
            val quantity = parcel.readDouble()
            val measure = parcel.readString()!!
            val price = parcel.readDouble()
            val oldPrice = parcel.readDouble()
            val totalPrice = parcel.readDouble()
            val oldSum = parcel.readDouble()
            val pic = parcel.readString()!!
            val available = parcel.readInt() != 0
            val size = parcel.readInt()
            val replaces = mutableListOf<ProductsForReplaceData>()
            // Each entry is read by ProductsForReplaceData.CREATOR, in the same order
            // writeToParcel wrote them; a size of 0 leaves the list empty.
            for (i in 0 until size) {
                replaces += ProductsForReplaceData.CREATOR.createFromParcel(parcel)
            }
            return OrderProduct(id, article, name, quantity, measure, price, oldPrice, totalPrice, oldSum, pic, available, replaces)
        }

        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
