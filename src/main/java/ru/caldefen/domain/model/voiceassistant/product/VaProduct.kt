/*
 * Holds one product's catalogue data (identity, prices, limits, units, nutrition values, photos,
 * properties, rating and video) as an immutable record that can cross Android process or screen
 * boundaries as a Parcel. Serialization is purely positional: writeToParcel writes every field in
 * declaration order, and the private Parcel constructor reads them back in exactly that order, so
 * both must change together. Nullable numbers and the hint are preceded by an int presence flag,
 * booleans travel as 1 or 0 ints, and maps and parcelable lists are preceded by their entry count.
 * CREATOR is the entry point Android uses to rebuild instances from that stream.
 */
package ru.caldefen.domain.model.voiceassistant.product

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.product.Sticker
import ru.caldefen.domain.model.product.VideoProduct

/**
 * Every property has a default, so an instance can be built with only the fields a caller knows.
 * Equality and copy come from the data class over all these properties.
 */
data class VaProduct(
    val id: String = "",
    val name: String = "",
    val article: String = "",
    val price: Double = 0.0,
    val oldPrice: Double? = null,
    val discount: Int? = null,
    val isDispPer100: Boolean = false,
    val dailyLimit: Double? = null,
    val units: Map<String, MeasureParams> = mapOf(),
    val avgWeight: Double? = null,
    val isFavorite: Boolean = false,
    val isAvailable: Boolean = false,
    val isBuyInShop : Boolean = false,
    val productPropertyNames: List<String> = emptyList(),
    val productProperties: List<Sticker> = emptyList(),
    val photoUrl: String = "",
    val photoUrls: List<String> = emptyList(),
    val energy: Double? = null,
    val fats: Double? = null,
    val carbs: Double? = null,
    val protein: Double? = null,
    val params: Map<String, String> = mapOf(),
    val description: String? = null,
    val chemical: String? = null,
    val hasDiscount : Boolean = false,
    val oldPriceAmount: Double = 0.0,
    val oldPriceWeight: Double = 0.0,
    val priceAmount: Double = 0.0,
    val priceWeight: Double = 0.0,
    val hint : Hint? = null,
    val hidePrice: Boolean = false,
    val rating: Double? = null,
    val reviews: Int = 0,
    val isPmProduct : Boolean = false,
    val video: VideoProduct = VideoProduct()
) : Parcelable, BaseProduct {
    /**
     * Rebuilds a product by consuming the stream in the order writeToParcel produced it. A
     * presence flag of 0 yields null without reading a value, and any other flag reads the value
     * that follows. Reading a field out of order would shift every later read.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readDouble(),
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt() != 0,
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { len ->
            LinkedHashMap<String, MeasureParams>(len).apply {
                (0 until len).forEach { _ ->
                    put(
                        source.readString()!!,
                        MeasureParams.CREATOR.createFromParcel(source)
                    )
                }
            }
        },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.createStringArrayList()!!,
        source.readInt().let { len ->
            ArrayList<Sticker>(len).apply {
                (0 until len).forEach { _ ->
                    add(
                        Sticker.CREATOR.createFromParcel(source)
                    )
                }
            }
        },
        source.readString()!!,
        source.createStringArrayList()!!,
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { len ->
            LinkedHashMap<String, String>(len).apply {
                (0 until len).forEach { _ -> put(source.readString()!!, source.readString()!!) }
            }
        },
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.readInt().let { if (it == 0) null else Hint.CREATOR.createFromParcel(source) },
        source.readInt() != 0,
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt(),
        source.readInt() != 0,
        VideoProduct.CREATOR.createFromParcel(source)
    )

    /**
     * Zero reports that the flattened form carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(article)
        dest.writeDouble(price)
        // For a present oldPrice of 99.5 the stream gets int 1 and then double 99.5. For null it
        // gets only int 0, which the constructor turns back into null without reading a double.
        if (oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(oldPrice)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discount)
        }
        // Booleans are stored as ints, and the constructor reads any non-zero value as true.
        dest.writeInt((if (isDispPer100) 1 else 0))
        if (dailyLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dailyLimit)
        }
        // The map is written as a count followed by key and value pairs. For two units that is int
        // 2, then a key string and a MeasureParams body, twice. The reader fills a LinkedHashMap,
        // so entries come back in the order they were written.
        dest.writeInt(units.entries.size)
        units.entries.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        if (avgWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(avgWeight)
        }
        dest.writeInt((if (isFavorite) 1 else 0))
        dest.writeInt((if (isAvailable) 1 else 0))
        dest.writeInt((if (isBuyInShop) 1 else 0))
        // This pairs with createStringArrayList on the reading side.
        dest.writeStringList(productPropertyNames)
        // Stickers are written as a count followed by each body, and the reader rebuilds each one
        // through Sticker.CREATOR.
        dest.writeInt(productProperties.size)
        productProperties.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(photoUrl)
        dest.writeStringList(photoUrls)
        if (energy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(energy)
        }
        if (fats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(fats)
        }
        if (carbs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(carbs)
        }
        if (protein == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(protein)
        }
        dest.writeInt(params.entries.size)
        params.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        // description and chemical may be null here, and the constructor reads them back without a
        // non-null assertion.
        dest.writeString(description)
        dest.writeString(chemical)
        dest.writeInt((if (hasDiscount) 1 else 0))
        dest.writeDouble(oldPriceAmount)
        dest.writeDouble(oldPriceWeight)
        dest.writeDouble(priceAmount)
        dest.writeDouble(priceWeight)
        // The hint uses the same presence flag as the nullable numbers, followed by its own parcel
        // body only when it is present.
        if (hint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hint.writeToParcel(dest, flags)
        }
        dest.writeInt((if (hidePrice) 1 else 0))
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }

        // reviews is a plain int with no presence flag, because it cannot be null.
        dest.writeInt(reviews)
        dest.writeInt((if (isPmProduct) 1 else 0))
        // The video is always written and is read last, so it must remain the final item in the
        // stream.
        video.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaProduct> = object : Parcelable.Creator<VaProduct> {
            override fun createFromParcel(source: Parcel): VaProduct = VaProduct(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<VaProduct?> = arrayOfNulls(size)
        }
    }
}
