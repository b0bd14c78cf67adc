/*
 * Bundles product hints and stickers for a voice-assistant reply and makes them Parcelable. Each
 * list goes into the parcel as its size then its elements, each written by the element's own
 * writeToParcel, and createFromParcel reads them back in that order, hints before stickers.
 */
package ru.caldefen.domain.model.voiceassistant.common.reply

import android.os.Parcel
import android.os.Parcelable

import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.product.Sticker

class ProductRefs(
    val hints: List<Hint> = emptyList(),
    val stickers: List<Sticker> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRefs) return false
        // List equality is element-wise and order-sensitive, so the same items in another order
        // are not equal.
        if (hints != other.hints) return false
        return stickers == other.stickers
    }

    override fun hashCode(): Int {
        var result = hints.hashCode()
        result = 31 * result + stickers.hashCode()
        return result
    }

    override fun toString(): String = "ProductRefs(hints=$hints, stickers=$stickers)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hints.size)
        hints.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(stickers.size)
        stickers.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductRefs> {
        override fun createFromParcel(parcel: Parcel): ProductRefs {
            // Each count presizes its list and bounds the loop; a count of zero yields an empty
            // list.
            val hintCount = parcel.readInt()
            val mutableHints = ArrayList<Hint>(hintCount)
            for (i in 0 until hintCount) {
                mutableHints.add(Hint.CREATOR.createFromParcel(parcel))
            }

            // This count is found only if every Hint read consumed exactly what its write
            // produced.
            val stickerCount = parcel.readInt()
            val mutableStickers = ArrayList<Sticker>(stickerCount)
            for (i in 0 until stickerCount) {
                mutableStickers.add(Sticker.CREATOR.createFromParcel(parcel))
            }

            return ProductRefs(mutableHints, mutableStickers)
        }

        override fun newArray(size: Int): Array<ProductRefs?> = arrayOfNulls(size)
    }
}
