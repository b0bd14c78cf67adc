/*
 * Holds a promotion's display and balance data and passes it across Android Parcels by hand.
 * Promotion writes its fields in a fixed order in writeToParcel and reads them back in the same
 * order in its Parcel constructor. PromotionCreator calls that constructor through the static
 * CREATOR field. The nested CyveLor, PromotionDate, PromotionItem and SponsorItem get
 * Parcelize-generated code, and the outer class writes them inline. Each class defines
 * field-by-field equals, hashCode and toString, and PromotionType maps a string code to a
 * constant, falling back to DEFAULT.
 */
package ru.caldefen.domain.model.promo

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Every field has a default, so Promotion() gives a promotion with no balance, type DEFAULT, empty
 * texts and lists, and isValid true. All fields are read-only vals. Adding or removing a field
 * means changing the Parcel constructor, writeToParcel, equals, hashCode and toString together,
 * keeping the same order.
 */
class Promotion(
    val balance: Int? = null,
    val balanceFormat: String? = null,
    val lastUpdatedBalance: String = "",
    val type: PromotionType = PromotionType.DEFAULT,
    val codePromo: String = "",
    val dashboardName: String = "",
    val dashboardShortDescription: String = "",
    val onboardings: List<CyveLor> = emptyList(),
    val promoName: String = "",
    val shortDescription: String = "",
    val fullDescription: String = "",
    val productsText: String = "",
    val commonRulesDescription: String = "",
    val promoSticker: String = "",
    val promoStickers: String = "",
    val imagePromo: String = "",
    val color: String = "",
    val colorNotActive: String = "",
    val buttonText: String = "",
    val expirationDate: PromotionDate = PromotionDate(),
    val items: List<PromotionItem> = emptyList(),
    val showSponsors: Boolean = false,
    val sponsors: List<SponsorItem> = emptyList(),
    val isValid: Boolean = true,
) : Parcelable {

    /**
     * Rebuilds a Promotion by reading the Parcel in exactly the order writeToParcel wrote it, so
     * one missing or extra read shifts every later field. For balance, it reads a flag and reads
     * the value only when the flag is non-zero: flag 1 then 250 gives 250, and flag 0 gives null
     * with nothing more read. Non-null strings are forced with !!, so a null in their place throws
     * NullPointerException. type is restored with valueOf on the enum name, which throws
     * IllegalArgumentException for an unknown name.
     */
    constructor(parcel: Parcel) : this(
        balance = parcel.run { if (readInt() == 0) null else readInt() },
        balanceFormat = parcel.readString(),
        lastUpdatedBalance = parcel.readString()!!,
        type = PromotionType.valueOf(parcel.readString()!!),
        codePromo = parcel.readString()!!,
        dashboardName = parcel.readString()!!,
        dashboardShortDescription = parcel.readString()!!,
        onboardings = parcel.readInt().let { size ->
            ArrayList<CyveLor>(size).apply {
                // The size written before the list sets how many elements are read, and each
                // element's bytes follow directly with no per-item header.
                repeat(size) {
                    // parcelableCreator gets CyveLor's Parcelize-generated creator, whose read
                    // order matches the writeToParcel that Parcelize also generates.
                    add(parcelableCreator<CyveLor>().createFromParcel(parcel))
                }
            }
        },
        promoName = parcel.readString()!!,
        shortDescription = parcel.readString()!!,
        fullDescription = parcel.readString()!!,
        productsText = parcel.readString()!!,
        commonRulesDescription = parcel.readString()!!,
        promoSticker = parcel.readString()!!,
        promoStickers = parcel.readString()!!,
        imagePromo = parcel.readString()!!,
        color = parcel.readString()!!,
        colorNotActive = parcel.readString()!!,
        buttonText = parcel.readString()!!,
        expirationDate = parcelableCreator<PromotionDate>().createFromParcel(parcel),
        items = parcel.readInt().let { size ->
            ArrayList<PromotionItem>(size).apply {
                // Uses the same size-then-elements layout as onboardings, so a size of 0 gives an
                // empty list and reads nothing more.
                repeat(size) {
                    add(parcelableCreator<PromotionItem>().createFromParcel(parcel))
                }
            }
        },
        showSponsors = parcel.readInt() != 0,
        sponsors = parcel.readInt().let { size ->
            ArrayList<SponsorItem>(size).apply {
                // The sponsors are read after the showSponsors flag, in the same position
                // writeToParcel puts them.
                repeat(size) {
                    add(parcelableCreator<SponsorItem>().createFromParcel(parcel))
                }
            }
        },
        isValid = parcel.readInt() != 0,
    )

    /**
     * Writes every field in the order the Parcel constructor reads them back. It passes flags down
     * to each nested element unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the balance value; a missing balance is written as a single 0
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Reached only for a non-null balance, so the smart cast lets writeInt take it as an
            // Int.
            dest.writeInt(balance)
        }
        // writeString accepts null, so balanceFormat may stay null, and the constructor reads it
        // back without !!.
        dest.writeString(balanceFormat)
        dest.writeString(lastUpdatedBalance)
        // Stores the constant's name, not its code, because the reader restores it with valueOf. A
        // name that PromotionType does not declare cannot be read back.
        dest.writeString(type.name)
        dest.writeString(codePromo)
        dest.writeString(dashboardName)
        dest.writeString(dashboardShortDescription)

        // The count goes first so the reader can size the list and knows how many elements follow.
        dest.writeInt(onboardings.size)
        // Each element is written inline with no type header, so the reader must know the element
        // class. Here it uses parcelableCreator<CyveLor>.
        onboardings.forEach { it.writeToParcel(dest, flags) }

        dest.writeString(promoName)
        dest.writeString(shortDescription)
        dest.writeString(fullDescription)
        dest.writeString(productsText)
        dest.writeString(commonRulesDescription)
        dest.writeString(promoSticker)
        dest.writeString(promoStickers)
        dest.writeString(imagePromo)
        dest.writeString(color)
        dest.writeString(colorNotActive)
        dest.writeString(buttonText)

        // PromotionDate is written inline with no presence flag. This works because expirationDate
        // has a non-null type and so is always present.
        expirationDate.writeToParcel(dest, flags)

        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }

        // Booleans are stored as Int 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (showSponsors) 1 else 0)
        dest.writeInt(sponsors.size)
        sponsors.forEach { it.writeToParcel(dest, flags) }

        // isValid is the last value written. Anything added after it must also be read after
        // isValid in the constructor.
        dest.writeInt(if (isValid) 1 else 0)
    }

    /**
     * Returning 0 declares no special content, such as file descriptors, inside the Parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
    }

    /**
     * Compares every field. Lists are compared element by element through the nested classes' own
     * equals, so two separately unparcelled copies of one promotion compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (balance != other.balance) return false
        if (balanceFormat != other.balanceFormat) return false
        if (lastUpdatedBalance != other.lastUpdatedBalance) return false
        if (type != other.type) return false
        if (codePromo != other.codePromo) return false
        if (dashboardName != other.dashboardName) return false
        if (dashboardShortDescription != other.dashboardShortDescription) return false
        if (onboardings != other.onboardings) return false
        if (promoName != other.promoName) return false
        if (shortDescription != other.shortDescription) return false
        if (fullDescription != other.fullDescription) return false
        if (productsText != other.productsText) return false
        if (commonRulesDescription != other.commonRulesDescription) return false
        if (promoSticker != other.promoSticker) return false
        if (promoStickers != other.promoStickers) return false
        if (imagePromo != other.imagePromo) return false
        if (color != other.color) return false
        if (colorNotActive != other.colorNotActive) return false
        if (buttonText != other.buttonText) return false
        if (expirationDate != other.expirationDate) return false
        if (items != other.items) return false
        if (showSponsors != other.showSponsors) return false
        if (sponsors != other.sponsors) return false
        if (isValid != other.isValid) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. A null
     * balance and a balance of 0 both start the result at 0, so they hash alike yet compare
     * unequal. Each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = balance ?: 0
        result = 31 * result + (balanceFormat?.hashCode() ?: 0)
        result = 31 * result + lastUpdatedBalance.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + codePromo.hashCode()
        result = 31 * result + dashboardName.hashCode()
        result = 31 * result + dashboardShortDescription.hashCode()
        result = 31 * result + onboardings.hashCode()
        result = 31 * result + promoName.hashCode()
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + fullDescription.hashCode()
        result = 31 * result + productsText.hashCode()
        result = 31 * result + commonRulesDescription.hashCode()
        result = 31 * result + promoSticker.hashCode()
        result = 31 * result + promoStickers.hashCode()
        result = 31 * result + imagePromo.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + colorNotActive.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (showSponsors) 1 else 0)
        result = 31 * result + sponsors.hashCode()
        result = 31 * result + (if (isValid) 1 else 0)
        return result
    }

    /**
     * Prints every field in declaration order. Lists and the date print through their elements'
     * own toString.
     */
    override fun toString(): String = "Promotion(" +
            "balance=$balance, " +
            "balanceFormat=$balanceFormat, " +
            "lastUpdatedBalance=$lastUpdatedBalance, " +
            "type=$type, " +
            "codePromo=$codePromo, " +
            "dashboardName=$dashboardName, " +
            "dashboardShortDescription=$dashboardShortDescription, " +
            "onboardings=$onboardings, " +
            "promoName=$promoName, " +
            "shortDescription=$shortDescription, " +
            "fullDescription=$fullDescription, " +
            "productsText=$productsText, " +
            "commonRulesDescription=$commonRulesDescription, " +
            "promoSticker=$promoSticker, " +
            "promoStickers=$promoStickers, " +
            "imagePromo=$imagePromo, " +
            "color=$color, " +
            "colorNotActive=$colorNotActive, " +
            "buttonText=$buttonText, " +
            "expirationDate=$expirationDate, " +
            "items=$items, " +
            "showSponsors=$showSponsors, " +
            "sponsors=$sponsors, " +
            "isValid=$isValid)"

    /**
     * code holds the string that fromCode matches against. It is not what gets written to a
     * Parcel, which stores the constant's name.
     */
    enum class PromotionType(val code: String) {
        CARD_OPENING("card_opening"),
        DEFAULT("");

        companion object {
            /**
             * Searches the constants in order: fromCode("card_opening") returns CARD_OPENING,
             * while an unmatched value such as "promo" returns DEFAULT instead of throwing.
             */
            fun fromCode(value: String) = values().find { it.code == value } ?: DEFAULT
        }
    }

    /**
     * Parcelize generates the Parcel reading and writing from the four constructor fields. The
     * equals and hashCode below cover those same fields.
     */
    @Parcelize
    class CyveLor(
        val title: String,
        val description: String,
        val image: String,
        val order: Int,
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CyveLor) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (image != other.image) return false
            if (order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + image.hashCode()
            // order is already an Int, so it is added directly without calling hashCode.
            result = 31 * result + order
            return result
        }

        override fun toString(): String {
            return "CyveLor(" +
                    "title=$title, " +
                    "description=$description, " +
                    "image=$image, " +
                    "order=$order)"
        }
    }

    /**
     * Either bound may be null, as in the default PromotionDate() that Promotion uses for
     * expirationDate.
     */
    @Parcelize
    class PromotionDate(
        val start: LocalDateTime? = null,
        val end: LocalDateTime? = null
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionDate) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            // A null bound contributes 0, so a date with both bounds null hashes to 0.
            var result = start?.hashCode() ?: 0
            result = 31 * result + (end?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PromotionDate(start=$start, end=$end)"
        }
    }

    /**
     * Every field has a default, and image is the only nullable one. Parcelize writes the fields
     * in this declaration order.
     */
    @Parcelize
    class PromotionItem(
        val id: String = "",
        val name: String = "",
        val price: Double = 0.0,
        val oldPrice: Double = 0.0,
        val unit: String = "",
        val needs: Int = 0,
        val qrCode: String = "",
        val image: String? = null,
        val description: String = "",
        val rewardText: String = "",
        val isOpen: Boolean = false,
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionItem) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (price != other.price) return false
            if (oldPrice != other.oldPrice) return false
            if (unit != other.unit) return false
            if (needs != other.needs) return false
            if (qrCode != other.qrCode) return false
            if (image != other.image) return false
            if (description != other.description) return false
            if (rewardText != other.rewardText) return false
            if (isOpen != other.isOpen) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            // price and oldPrice use Double.hashCode, which is derived from the value's bits.
            result = 31 * result + price.hashCode()
            result = 31 * result + oldPrice.hashCode()
            result = 31 * result + unit.hashCode()
            result = 31 * result + needs
            result = 31 * result + qrCode.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + description.hashCode()
            result = 31 * result + rewardText.hashCode()
            result = 31 * result + (if (isOpen) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PromotionItem(" +
                    "id=$id, " +
                    "name=$name, " +
                    "price=$price, " +
                    "oldPrice=$oldPrice, " +
                    "unit=$unit, " +
                    "needs=$needs, " +
                    "qrCode=$qrCode, " +
                    "image=$image, " +
                    "description=$description, " +
                    "rewardText=$rewardText, " +
                    "isOpen=$isOpen)"
        }
    }

    /**
     * All three fields must be given to the constructor, and only pic may be null.
     */
    @Parcelize
    class SponsorItem(
        val code: String,
        val name: String,
        val pic: String?,
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorItem) return false

            if (code != other.code) return false
            if (name != other.name) return false
            if (pic != other.pic) return false

            return true
        }

        /**
         * A null pic contributes 0 to the final step.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (pic?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SponsorItem(code=$code, name=$name, pic=$pic)"
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor. newArray returns a null-filled array
     * of the requested length, so newArray(3) gives three nulls.
     */
    class PromotionCreator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
