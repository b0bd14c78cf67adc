/*
 * ProductsReferences wraps an optional sticker list and writes it to a Parcel as a presence flag,
 * then a count, then each Sticker. The private constructor reads the same layout back in the same
 * order, and the Sticker CREATOR decodes each element. A null list and an empty list stay
 * distinct, written as 0 and as 1, 0 respectively.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class ProductsReferences(
    val stickers: List<Sticker>? = null,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.let {
            // The flag is read first; only when it is nonzero does a size int follow.
            if (it.readInt() == 0) {
                null
            } else {
                val size = it.readInt()
                val stickers = ArrayList<Sticker>(size)
                repeat(size) { _ -> stickers.add(Sticker.CREATOR.createFromParcel(it)) }
                stickers
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stickers
            .let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { it.writeToParcel(parcel, flags) }
                }
            }
    }

    companion object CREATOR : Parcelable.Creator<ProductsReferences> {
        override fun createFromParcel(parcel: Parcel): ProductsReferences {
            return ProductsReferences(parcel)
        }

        override fun newArray(size: Int): Array<ProductsReferences?> {
            return arrayOfNulls(size)
        }
    }
}
