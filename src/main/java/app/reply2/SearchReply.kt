/*
 * Carries a voice-assistant search reply: a type string plus a list of product entries, compared,
 * hashed and printed by value. SearchItem takes its values as constructor parameters and its init
 * block copies them into fields, renaming some (cart becomes inCart, review becomes reviewCount)
 * and keeping five price fields private behind getter methods. writeToParcel flattens an item into
 * a Parcel in a fixed order, and SearchItemCreator rebuilds it by reading the same order back. The
 * two methods must change together, because a single misplaced read shifts every later value. The
 * CREATOR field exposes the creator to Android's Parcelable lookup.
 */
package app.reply2

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.voiceassistant.common.reply.ProductRefs

/**
 * The type property overrides the one declared by VoiceAssistantReply. Equality and hashing cover
 * both type and items, and List equality compares the items one by one with SearchItem.equals.
 */
class SearchReply(type: String, items: List<SearchItem>) : VoiceAssistantReply() {
    override val type: String
    val items: List<SearchItem>

    /**
     * Both vals are declared without initializers, so they must be assigned here before the object
     * is used.
     */
    init {
        this.type = type
        this.items = items
    }

    /**
     * Only the first five parameters are properties. The rest are plain parameters that the init
     * block stores, some under different field names.
     */
    class SearchItem constructor(
        val id: Int,
        val name: String,
        val price: Double?,
        val oldPrice: Double?,
        val discount: Int?,
        ageCheckNeeded: Boolean?,
        units: Map<String, MeasureParams>,
        cart: Boolean,
        favorite: Boolean,
        hidePrice: Boolean,
        isDispPer100: Boolean,
        measure: String,
        picture: String?,
        position: Int,
        rating: Double?,
        review: Int,
        searchListNumber: Int,
        url: String?,
        vendor: String?,
        refs: ProductRefs,
        hasDiscount: Boolean,
        oldPriceAmount: Double,
        oldPriceWeight: Double,
        priceAmount: Double,
        priceWeight: Double,
        avgWeight: Double?,
        isProductExists: Boolean,
        hint: String?,
        dailyLimit: Double?
    ) : Parcelable {
        val ageCheckNeeded: Boolean?
        val units: Map<String, MeasureParams>
        /**
         * Set from the cart parameter, and toString still labels it "cart".
         */
        val inCart: Boolean
        val favorite: Boolean
        val hidePrice: Boolean
        /**
         * Set from the isDispPer100 parameter.
         */
        val dispPer100: Boolean
        val measure: String
        val picture: String?
        val position: Int
        val rating: Double?
        val reviewCount: Int
        val searchListNumber: Int
        val url: String?
        val vendor: String?
        val refs: ProductRefs
        /**
         * These five fields are private. equals, hashCode, toString and writeToParcel read them
         * through the getter methods below rather than directly.
         */
        private val hasDiscount: Boolean
        private val oldPriceAmount: Double
        private val oldPriceWeight: Double
        private val priceAmount: Double
        private val priceWeight: Double
        val avgWeight: Double?
        private val productExists: Boolean
        val hint: String?

        /**
         * Дневной лимит на товар
         */
        val dailyLimit: Double?

        init {
            this.ageCheckNeeded = ageCheckNeeded
            this.units = units
            this.inCart = cart
            this.favorite = favorite
            this.hidePrice = hidePrice
            this.dispPer100 = isDispPer100
            this.measure = measure
            this.picture = picture
            this.position = position
            this.rating = rating
            this.reviewCount = review
            this.searchListNumber = searchListNumber
            this.url = url
            this.vendor = vendor
            this.refs = refs
            this.hasDiscount = hasDiscount
            this.oldPriceAmount = oldPriceAmount
            this.oldPriceWeight = oldPriceWeight
            this.priceAmount = priceAmount
            this.priceWeight = priceWeight
            this.avgWeight = avgWeight
            this.productExists = isProductExists
            this.hint = hint
            this.dailyLimit = dailyLimit
        }

        /**
         * Exposes oldPriceWeight, not oldPriceAmount, which has its own getter just below.
         */
        fun getOldPriceWeightAmount(): Double {
            return oldPriceWeight
        }

        fun getOldPriceAmount(): Double {
            return oldPriceAmount
        }

        /**
         * Exposes priceWeight, while getPriceAmountValue exposes priceAmount.
         */
        fun getPriceWeightAmount(): Double {
            return priceWeight
        }

        fun getPriceAmountValue(): Double {
            return priceAmount
        }

        fun hasDiscount(): Boolean {
            return hasDiscount
        }

        /**
         * Read-only view of the private productExists field.
         */
        val isProductExistsFlag: Boolean
            get() = productExists

        /**
         * Compares all 29 constructor values, reading the private ones through their getters. Two
         * items with the same id but any other difference are not equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is SearchItem) return false
            val that = o
            return id == that.id && name == that.name && price == that.price && oldPrice == that.oldPrice && discount == that.discount && ageCheckNeeded == that.ageCheckNeeded && units == that.units && inCart == that.inCart && favorite == that.favorite && hidePrice == that.hidePrice && dispPer100 == that.dispPer100 && measure == that.measure && picture == that.picture && position == that.position && rating == that.rating && reviewCount == that.reviewCount && searchListNumber == that.searchListNumber && url == that.url && vendor == that.vendor && refs == that.refs && hasDiscount() == that.hasDiscount() && getOldPriceWeightAmount() == that.getOldPriceWeightAmount() && getPriceWeightAmount() == that.getPriceWeightAmount() && getPriceAmountValue() == that.getPriceAmountValue() && getOldPriceAmount() == that.getOldPriceAmount() && avgWeight == that.avgWeight && isProductExistsFlag == that.isProductExistsFlag && hint == that.hint && dailyLimit == that.dailyLimit
        }

        override fun hashCode(): Int {
            // Folds the same 29 values into one Int, multiplying by 31 at each step; Int overflow
            // simply wraps. Null values add 0 and booleans add 1 or 0. For example, id 5 with a
            // name hash of h gives 31*5+h = 155+h before the price step.
            var result = id
            result = 31 * result + name.hashCode()
            result = 31 * result + (if (price != null) price.hashCode() else 0)
            result = 31 * result + (if (oldPrice != null) oldPrice.hashCode() else 0)
            result = 31 * result + (if (discount != null) discount.hashCode() else 0)
            result = 31 * result + (if (ageCheckNeeded != null) ageCheckNeeded.hashCode() else 0)
            result = 31 * result + units.hashCode()
            result = 31 * result + (if (inCart) 1 else 0)
            result = 31 * result + (if (favorite) 1 else 0)
            result = 31 * result + (if (hidePrice) 1 else 0)
            result = 31 * result + (if (dispPer100) 1 else 0)
            result = 31 * result + measure.hashCode()
            result = 31 * result + (if (picture != null) picture.hashCode() else 0)
            result = 31 * result + position
            result = 31 * result + (if (rating != null) rating.hashCode() else 0)
            result = 31 * result + reviewCount
            result = 31 * result + searchListNumber
            result = 31 * result + (if (url != null) url.hashCode() else 0)
            result = 31 * result + (if (vendor != null) vendor.hashCode() else 0)
            result = 31 * result + refs.hashCode()
            result = 31 * result + (if (hasDiscount()) 1 else 0)
            result = 31 * result + getOldPriceAmount().hashCode()
            result = 31 * result + getOldPriceWeightAmount().hashCode()
            result = 31 * result + getPriceAmountValue().hashCode()
            result = 31 * result + getPriceWeightAmount().hashCode()
            result = 31 * result + (if (avgWeight != null) avgWeight.hashCode() else 0)
            result = 31 * result + (if (isProductExistsFlag) 1 else 0)
            result = 31 * result + (if (hint != null) hint.hashCode() else 0)
            result =
                31 * result + (if (dailyLimit != null) dailyLimit.hashCode() else 0)
            return result
        }

        /**
         * The labels follow the constructor parameter names (cart, isAgeCheckNeeded, review,
         * isDispPer100, isProductExists) rather than the field names.
         */
        override fun toString(): String {
            return "SearchItem(" +
                    "id=" + id +
                    ", name=" + name +
                    ", price=" + price +
                    ", oldPrice=" + oldPrice +
                    ", discount=" + discount +
                    ", isAgeCheckNeeded=" + ageCheckNeeded +
                    ", units=" + units +
                    ", cart=" + inCart +
                    ", favorite=" + favorite +
                    ", hidePrice=" + hidePrice +
                    ", isDispPer100=" + dispPer100 +
                    ", measure=" + measure +
                    ", picture=" + picture +
                    ", position=" + position +
                    ", rating=" + rating +
                    ", review=" + reviewCount +
                    ", searchListNumber=" + searchListNumber +
                    ", url=" + url +
                    ", vendor=" + vendor +
                    ", refs=" + refs +
                    ", hasDiscount=" + hasDiscount() +
                    ", oldPriceAmount=" + getOldPriceAmount() +
                    ", oldPriceWeight=" + getOldPriceWeightAmount() +
                    ", priceAmount=" + getPriceAmountValue() +
                    ", priceWeight=" + getPriceWeightAmount() +
                    ", avgWeight=" + avgWeight +
                    ", isProductExists=" + isProductExistsFlag +
                    ", hint=" + hint +
                    ", dailyLimit=" + dailyLimit +
                    ')'
        }

        /**
         * Integer for parcelable
         */
        override fun describeContents(): Int {
            // Returning 0 flags no special contents such as file descriptors.
            return 0
        }

        /**
         * Override for parcelable
         *
         * @param out writes this class to parcel
         * @param flags passed on to nested parcelables
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fields are written in one fixed order, and createFromParcel reads them back in the
            // same order.
            out.writeInt(id)
            out.writeString(name)
            // A nullable number is written as an int presence flag, followed by the value only
            // when it is present. A null price takes one int, 0; a price of 9.5 takes the int 1
            // followed by the double 9.5.
            if (price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(price)
            }
            if (oldPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(oldPrice)
            }
            if (discount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(discount)
            }
            // A present Boolean? takes two ints: the presence flag, then 1 or 0 for the value
            // itself.
            if (ageCheckNeeded == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (ageCheckNeeded) 1 else 0)
            }
            // The map is written as its entry count, followed by each key and its MeasureParams in
            // iteration order. The reader stores entries in a LinkedHashMap, so that order
            // survives the round trip.
            out.writeInt(units.size)
            for ((key, value) in units) {
                out.writeString(key)
                value.writeToParcel(out, flags)
            }
            out.writeInt(if (inCart) 1 else 0)
            out.writeInt(if (favorite) 1 else 0)
            out.writeInt(if (hidePrice) 1 else 0)
            out.writeInt(if (dispPer100) 1 else 0)
            // measure is non-null. picture, url, vendor and hint may be null, and
            // Parcel.writeString accepts null for them.
            out.writeString(measure)
            out.writeString(picture)
            out.writeInt(position)
            if (rating == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(rating)
            }
            out.writeInt(reviewCount)
            out.writeInt(searchListNumber)
            out.writeString(url)
            out.writeString(vendor)
            // ProductRefs writes its own fields inline, with no presence flag, and
            // ProductRefs.CREATOR reads them back at the same position.
            refs.writeToParcel(out, flags)
            // These non-null values are written directly, with no presence flag.
            out.writeInt(if (hasDiscount()) 1 else 0)
            out.writeDouble(getOldPriceAmount())
            out.writeDouble(getOldPriceWeightAmount())
            out.writeDouble(getPriceAmountValue())
            out.writeDouble(getPriceWeightAmount())
            if (avgWeight == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(avgWeight)
            }
            out.writeInt(if (isProductExistsFlag) 1 else 0)
            out.writeString(hint)
            if (dailyLimit == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(dailyLimit)
            }
        }

        /**
         * Each read mirrors a write in writeToParcel. Adding a field on one side only misaligns
         * every value after it.
         */
        class SearchItemCreator : Parcelable.Creator<SearchItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SearchItem {
                val id = parcel.readInt()
                // The writer stores a non-null name, so the !! holds for parcels made by
                // writeToParcel. A parcel built any other way would throw NullPointerException
                // here.
                val name = parcel.readString()!!
                var price: Double? = null
                // Any nonzero flag counts as present, and only then is the value read.
                if (parcel.readInt() != 0) {
                    price = parcel.readDouble()
                }
                var oldPrice: Double? = null
                if (parcel.readInt() != 0) {
                    oldPrice = parcel.readDouble()
                }
                var discount: Int? = null
                if (parcel.readInt() != 0) {
                    discount = parcel.readInt()
                }
                var ageCheckNeeded: Boolean? = null
                if (parcel.readInt() != 0) {
                    ageCheckNeeded = parcel.readInt() != 0
                }

                ///читаем количество пар ключ/значение
                val size = parcel.readInt()
                // Keys come from readString, which returns String?, so the map starts with
                // nullable keys. The unchecked cast at the constructor call, suppressed above,
                // narrows it to Map<String, MeasureParams>. A negative size makes the
                // LinkedHashMap constructor throw IllegalArgumentException.
                val list: MutableMap<String?, MeasureParams> =
                    LinkedHashMap<String?, MeasureParams>(size)
                // With a size of 0 the loop does not run and the map stays empty.
                for (i in 0..<size) {
                    list.put(parcel.readString(),
                        MeasureParams.CREATOR.createFromParcel(parcel))
                }
                // Booleans were written as 1 or 0, and any nonzero int reads as true.
                val inCart = parcel.readInt() != 0
                val favorite = parcel.readInt() != 0
                val hidePrice = parcel.readInt() != 0
                val dispPer100 = parcel.readInt() != 0
                val measure = parcel.readString()!!
                val picture = parcel.readString()
                val position = parcel.readInt()
                var rating: Double? = null
                if (parcel.readInt() != 0) {
                    rating = parcel.readDouble()
                }
                val reviewCount = parcel.readInt()
                val searchListNumber = parcel.readInt()
                val url = parcel.readString()
                val vendor = parcel.readString()
                // MeasureParams and ProductRefs are read through their own CREATOR objects, since
                // their writers wrote them inline.
                val refs: ProductRefs = ProductRefs.CREATOR.createFromParcel(parcel)
                val hasDiscount = parcel.readInt() != 0
                val oldPriceAmount = parcel.readDouble()
                val oldPriceWeight = parcel.readDouble()
                val priceAmount = parcel.readDouble()
                val priceWeight = parcel.readDouble()
                var avgWeight: Double? = null
                if (parcel.readInt() != 0) {
                    avgWeight = parcel.readDouble()
                }

                val productExists = parcel.readInt() != 0
                val hint = parcel.readString()
                var dailyLimit: Double? = null
                if (parcel.readInt() != 0) {
                    dailyLimit = parcel.readDouble()
                }
                // The arguments are positional and must follow the constructor's parameter order.
                // In particular, the four price doubles go in the order oldPriceAmount,
                // oldPriceWeight, priceAmount, priceWeight.
                return SearchItem(
                    id, name, price, oldPrice, discount, ageCheckNeeded, list as Map<String, MeasureParams>, inCart, favorite,
                    hidePrice, dispPer100, measure, picture, position, rating,
                    reviewCount, searchListNumber, url, vendor, refs, hasDiscount,
                    oldPriceAmount, oldPriceWeight, priceAmount, priceWeight, avgWeight,
                    productExists, hint, dailyLimit
                )
            }

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<SearchItem?> {
                return arrayOfNulls<SearchItem?>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchItem> = SearchItem.SearchItemCreator()
        }
    }

    /**
     * Two replies are equal when their type strings match and their item lists hold equal items in
     * the same order.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SearchReply) return false

        val that = o
        return this.type == that.type && items == that.items
    }

    /**
     * Combines the type hash with the list hash: a type hash t and an items hash i give 31*t + i.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    /**
     * Prints the items list through each SearchItem's own toString.
     */
    override fun toString(): String {
        return "SearchReply(type=" + this.type + ", items=" + items + ')'
    }
}
