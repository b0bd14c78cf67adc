/*
 * Represents one order with its creation time, status, repeat permission, optional bonuses and
 * delivery type, price, address, a page number and the ordered products, and carries it through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must read and write fields in the
 * same order. The status and each product use their own parcel code, and the product list is
 * preceded by its size.
 */
package ru.caldefen.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class Purchase(
        val id: String = "",
        val dateCreate: LocalDateTime? = null,
        val ordersStatus: OrderStatus = OrderStatus.UNDEFINED,
        val canRepeat: Boolean = false,
        val bonuses: Float? = null,
        val deliveryType: String? = null,
        val price: Double = 0.0,
        val address: String = "",
        val page: Int = 1,
        val basket: List<PurchaseProduct> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            // LocalDateTime is Serializable, so it goes through Java serialization, which also
            // carries null; the reader casts it back to LocalDateTime?.
            writeSerializable(dateCreate)
            // Writes the status constant name, which OrderStatus.CREATOR turns back into the
            // constant on read.
            ordersStatus.writeToParcel(out, flags)
            writeInt(if (canRepeat) 1 else 0)
            // writeFloat cannot carry null, so a presence flag comes first: null writes only 0,
            // while 12.5 writes 1 and then 12.5.
            if (bonuses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(bonuses)
            }
            // writeString accepts null and readString returns it, so deliveryType needs no
            // separate flag.
            writeString(deliveryType)
            writeDouble(price)
            writeString(address)
            writeInt(page)
            writeInt(basket.size)
            for (i in basket) {
                i.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            val id = parcel.readString()!!
            val dateCreate = parcel.readSerializable() as LocalDateTime?
            val ordersStatus = OrderStatus.CREATOR.createFromParcel(parcel)
            val canRepeat = parcel.readInt() != 0
            val bonuses = if (parcel.readInt() != 0) parcel.readFloat() else null
            val deliveryType = parcel.readString()
            val price = parcel.readDouble()
            val address = parcel.readString()!!
            val page = parcel.readInt()
            // Number of products that follow; 0 yields an empty basket.
            val size = parcel.readInt()
            val productsList = mutableListOf<PurchaseProduct>()
            for (i in 0 until size) {
                productsList += PurchaseProduct.CREATOR.createFromParcel(parcel)
            }
            return Purchase(id, dateCreate, ordersStatus, canRepeat, bonuses, deliveryType, price, address, page,
                    productsList)
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }
}
