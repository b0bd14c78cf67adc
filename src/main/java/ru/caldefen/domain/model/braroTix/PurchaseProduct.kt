/*
 * Holds one purchase-list product and moves it across Android Parcels by hand. writeToParcel
 * writes the fields in constructor order, and PurchaseProductCreator reads them back in that same
 * order, so the two must always change together. Nullable fields carry a leading int flag,
 * booleans travel as 0/1 ints, and the units map is sent as its size followed by key/value pairs.
 * The platform rebuilds instances through the companion CREATOR.
 */
package ru.caldefen.domain.model.braroTix

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint

data class PurchaseProduct(
    val id: String,
    val article: String,
    val name: String,
    val price: Double,
    val oldPrice: Double?,
    val percent: Int?,
    val hint: Hint?,
    val hidePrice: Boolean,
    val measure: String,
    val isDispPer100: Boolean,
    val units: Map<String, MeasureParams>,
    val avgWeight: Double?,
    val isProductWithZeroPrice: Boolean,
    val pic: String,
    val quantity: Double,
    val isFavorite: Boolean,
    val available: Boolean,
    val isBuyInShop: Boolean,
    val rating: Double?,
    val reviews: Int,
    val isInPiece: Boolean
) : Parcelable {
    class PurchaseProductCreator : Parcelable.Creator<PurchaseProduct> {
        override fun createFromParcel(parcel: Parcel): PurchaseProduct {
            // Each argument reads the parcel in turn, so argument order is the wire order. For
            // example, a null oldPrice reads flag 0 and no double follows, so the next read is the
            // percent flag.
            return PurchaseProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Hint.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    // Unit keys are stored exactly as read from the parcel
                    @Suppress("UNCHECKED_CAST")
                    (LinkedHashMap<String?, MeasureParams>(size).apply {
                        // Reads exactly size key/value pairs. LinkedHashMap keeps the written
                        // order, and a repeated key keeps only its last value.
                        for (i in 0 until size) {
                            this[parcel.readString()] = MeasureParams.CREATOR.createFromParcel(parcel)
                        }
                    } as Map<String, MeasureParams>)
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeString(article)
        out.writeString(name)
        out.writeDouble(price)
        // The flag comes before the value so the reader knows whether a double follows. The reader
        // tests only for 0, so any other flag means present.
        if (oldPrice == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(oldPrice) }
        if (percent == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(percent) }
        // Hint writes its own fields inline here, and Hint.CREATOR must read the same layout or
        // every later read in this parcel is shifted.
        if (hint == null) out.writeInt(0) else { out.writeInt(1); hint.writeToParcel(out, flag) }
        out.writeInt(if (hidePrice) 1 else 0)
        out.writeString(measure)
        out.writeInt(if (isDispPer100) 1 else 0)

        // The size goes first so the reader can presize the map and knows how many pairs to read.
        out.writeInt(units.size)
        for ((key, value) in units) {
            out.writeString(key)
            value.writeToParcel(out, flag)
        }

        if (avgWeight == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(avgWeight) }
        out.writeInt(if (isProductWithZeroPrice) 1 else 0)
        out.writeString(pic)
        out.writeDouble(quantity)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (available) 1 else 0)
        out.writeInt(if (isBuyInShop) 1 else 0)
        if (rating == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(rating) }
        out.writeInt(reviews)
        out.writeInt(if (isInPiece) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseProduct> = PurchaseProductCreator()
    }
}
