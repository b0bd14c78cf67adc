/*
 * Holds one order with its status, delivery details, prices and product lines, and parcels it by
 * writing fields in a fixed order that PurchaseModelCreator reads back in exactly the same order.
 * Scalar fields go first, then the product count, then each product through PurchaseProductModel's
 * own writer and CREATOR. Any field added, removed or reordered must change writeToParcel and
 * createFromParcel together, or every later read is misaligned.
 */
package ru.caldefen.domain.model.purchases

import android.os.Parcel
import android.os.Parcelable

data class PurchaseModel(
        val orderId: String = "",
        val canRepeat: Boolean = false,
        val price: String = "",
        val priceDecimal: String = "",
        val bonuses: String = "",
        val deliveryType: String = "",
        val date: String = "",
        val address: String = "",
        val orderStatus: String = "",
        val page: Int = 1,
        val products: List<PurchaseProductModel> = listOf()
) : BasePurchaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        out.writeInt(if (canRepeat) 1 else 0)
        out.writeString(price)
        out.writeString(priceDecimal)
        out.writeString(bonuses)
        out.writeString(deliveryType)
        out.writeString(date)
        out.writeString(address)
        out.writeString(orderStatus)
        out.writeInt(page)
        // The count comes before the products so the reader knows how many to read.
        out.writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }
    }

    class PurchaseModelCreator : Parcelable.Creator<PurchaseModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseModel {
            return PurchaseModel(
                    orderId = parcel.readString()!!,
                    canRepeat = parcel.readInt() != 0,
                    price = parcel.readString()!!,
                    priceDecimal = parcel.readString()!!,
                    bonuses = parcel.readString()!!,
                    deliveryType = parcel.readString()!!,
                    date = parcel.readString()!!,
                    address = parcel.readString()!!,
                    orderStatus = parcel.readString()!!,
                    page = parcel.readInt(),
                    products = with(parcel.readInt()) {
                        val productsList = ArrayList<PurchaseProductModel>(this)
                        (1..this).forEach {
                            productsList.add(PurchaseProductModel.CREATOR.createFromParcel(parcel))
                        }
                        productsList
                    }
            )
        }

        override fun newArray(size: Int): Array<PurchaseModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseModel> = PurchaseModelCreator()
    }
}
