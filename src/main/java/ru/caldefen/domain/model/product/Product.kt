/*
 * Defines an immutable product record that Android can pass between components through a Parcel.
 * Every property has a default, so an empty product can be built without arguments. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them, so adding, removing
 * or moving a field means changing both in step. A nullable value is sent as an int flag (1
 * present, 0 absent) followed by the value only when present, booleans travel as 1 or 0, and maps
 * and sticker lists travel as a count followed by their entries.
 */
package ru.caldefen.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint

data class Product(
    val id: String = "",
    val name: String = "",
    val article: String = "",
    val price: Double = 0.0,
    val oldPrice: Double? = null,
    val discount: Int? = null,
    val isDispPer100: Boolean = false,
    val dailyLimit: Double? = null,
    val units: Map<String, MeasureParams> = emptyMap(),
    val avgWeight: Double? = null,
    val isFavorite: Boolean = false,
    val isAvailable: Boolean = false,
    val isBuyInShop: Boolean = false,
    val productPropertyNames: List<String> = emptyList(),
    val productProperties: List<Sticker> = emptyList(),
    val photoUrl: String = "",
    val photoUrls: List<String> = emptyList(),
    val energy: Double? = null,
    val fats: Double? = null,
    val carbs: Double? = null,
    val protein: Double? = null,
    val params: Map<String, String> = emptyMap(),
    val description: String? = null,
    val chemical: String? = null,
    val hasDiscount: Boolean = false,
    val oldPriceAmount: Double = 0.0,
    val oldPriceWeight: Double = 0.0,
    val priceAmount: Double = 0.0,
    val priceWeight: Double = 0.0,
    val hint: Hint? = null,
    val hidePrice: Boolean = false,
    val rating: Double? = null,
    val reviews: Int = 0,
    val isPmProduct: Boolean = false,
    val video: VideoProduct = VideoProduct(),
) : BaseProduct, Parcelable {
    /**
     * Rebuilds a product by reading the stream in write order; for example oldPrice 120.5 was
     * written as 1 then 120.5 and is read back as 120.5, while null was written as a lone 0, so
     * the next read moves straight on to the discount flag.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        article = parcel.readString()!!,
        price = parcel.readDouble(),
        oldPrice = if (parcel.readInt() != 0) parcel.readDouble() else null,
        discount = if (parcel.readInt() != 0) parcel.readInt() else null,
        isDispPer100 = parcel.readInt() != 0,
        dailyLimit = if (parcel.readInt() != 0) parcel.readDouble() else null,
        // Keys are read as-is, without null checks
        units = buildMap<String?, MeasureParams> {
            // The count written before the entries sets how many key and MeasureParams pairs are
            // read; a count of 0 gives an empty map.
            repeat(parcel.readInt()) {
                put(parcel.readString(), MeasureParams.CREATOR.createFromParcel(parcel))
            }
        } as Map<String, MeasureParams>,
        avgWeight = if (parcel.readInt() != 0) parcel.readDouble() else null,
        isFavorite = parcel.readInt() != 0,
        isAvailable = parcel.readInt() != 0,
        isBuyInShop = parcel.readInt() != 0,
        productPropertyNames = parcel.createStringArrayList()!!,
        productProperties = buildList {
            // Mirrors the sticker count and bodies written in writeToParcel, with each sticker
            // parsed by its own CREATOR.
            repeat(parcel.readInt()) {
                add(Sticker.CREATOR.createFromParcel(parcel))
            }
        },
        photoUrl = parcel.readString()!!,
        photoUrls = parcel.createStringArrayList()!!,
        energy = if (parcel.readInt() != 0) parcel.readDouble() else null,
        fats = if (parcel.readInt() != 0) parcel.readDouble() else null,
        carbs = if (parcel.readInt() != 0) parcel.readDouble() else null,
        protein = if (parcel.readInt() != 0) parcel.readDouble() else null,
        params = buildMap<String?, String?> {
            // Both keys and values are plain strings here, read pairwise for the written count.
            repeat(parcel.readInt()) {
                put(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>,
        description = parcel.readString(),
        chemical = parcel.readString(),
        hasDiscount = parcel.readInt() != 0,
        oldPriceAmount = parcel.readDouble(),
        oldPriceWeight = parcel.readDouble(),
        priceAmount = parcel.readDouble(),
        priceWeight = parcel.readDouble(),
        hint = if (parcel.readInt() != 0) Hint.CREATOR.createFromParcel(parcel) else null,
        hidePrice = parcel.readInt() != 0,
        rating = if (parcel.readInt() != 0) parcel.readDouble() else null,
        reviews = parcel.readInt(),
        isPmProduct = parcel.readInt() != 0,
        video = VideoProduct.CREATOR.createFromParcel(parcel)
    )

    /**
     * The flags are handed unchanged to every nested writeToParcel call so that nested objects
     * write under the same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(article)
            writeDouble(price)
            writeInt(if (oldPrice != null) 1 else 0)
            // The value follows only when the flag is 1, which is why the reader checks the flag
            // before reading a double.
            oldPrice?.let { writeDouble(it) }
            writeInt(if (discount != null) 1 else 0)
            discount?.let { writeInt(it) }
            writeInt(if (isDispPer100) 1 else 0)
            writeInt(if (dailyLimit != null) 1 else 0)
            dailyLimit?.let { writeDouble(it) }

            // The size goes first so the reader knows how many key and value pairs to consume.
            writeInt(units.size)
            units.forEach { (key, value) ->
                writeString(key)
                value.writeToParcel(this, flags)
            }

            writeInt(if (avgWeight != null) 1 else 0)
            avgWeight?.let { writeDouble(it) }

            writeInt(if (isFavorite) 1 else 0)
            writeInt(if (isAvailable) 1 else 0)
            writeInt(if (isBuyInShop) 1 else 0)

            // writeStringList pairs with createStringArrayList on the read side, which carries its
            // own length.
            writeStringList(productPropertyNames)
            // Stickers are written one by one after an explicit count instead of as a typed list.
            writeInt(productProperties.size)
            productProperties.forEach { it.writeToParcel(this, flags) }

            writeString(photoUrl)
            writeStringList(photoUrls)

            writeInt(if (energy != null) 1 else 0)
            energy?.let { writeDouble(it) }
            writeInt(if (fats != null) 1 else 0)
            fats?.let { writeDouble(it) }
            writeInt(if (carbs != null) 1 else 0)
            carbs?.let { writeDouble(it) }
            writeInt(if (protein != null) 1 else 0)
            protein?.let { writeDouble(it) }

            writeInt(params.size)
            params.forEach {
                writeString(it.key)
                writeString(it.value)
            }

            // These strings may be null; writeString accepts null and readString returns it, so no
            // flag is needed.
            writeString(description)
            writeString(chemical)
            writeInt(if (hasDiscount) 1 else 0)
            // The four non-null amounts are always written and need no presence flag.
            writeDouble(oldPriceAmount)
            writeDouble(oldPriceWeight)
            writeDouble(priceAmount)
            writeDouble(priceWeight)

            // The flag alone marks an absent hint; otherwise the hint writes its own fields right
            // after it.
            writeInt(if (hint != null) 1 else 0)
            hint?.let { it.writeToParcel(this, flags) }
            writeInt(if (hidePrice) 1 else 0)
            writeInt(if (rating != null) 1 else 0)
            rating?.let { writeDouble(it) }
            writeInt(reviews)
            writeInt(if (isPmProduct) 1 else 0)
            // The video is never null, so it is written without a flag and is the last value the
            // constructor reads.
            video.writeToParcel(this, flags)
        }
    }

    /**
     * Returns 0 because the written data carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that the framework finds the static CREATOR field it uses
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = Product(parcel)
        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
