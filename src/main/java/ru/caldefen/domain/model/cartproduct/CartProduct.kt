/*
 * Carries one cart line's product data and makes it Parcelable. writeToParcel appends the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two must change together. Each nullable field is preceded by an int flag, where 0 means
 * absent. Nested Hint, MeasureParams and AvailableInterval values are written inline through their
 * own writeToParcel and read through their own CREATOR.
 */
package ru.caldefen.domain.model.cartproduct

import android.os.Parcel
import android.os.Parcelable

import app.product.state.AvailabilityStatus

import ru.caldefen.domain.model.common.Hint

data class CartProduct(
    val id: String,
    val article: String,
    val availability: AvailabilityStatus,
    val name: String,
    val price: Double,
    val oldPrice: Double,
    val percent: Int,
    val hint: Hint?,
    val measure: String,
    val weight: Double,
    val dailyLimit: Double?,
    val units: Map<String, MeasureParams>,
    val avgWeight: Double,
    val pic: String?,
    val quantity: Double,
    val isFavorite: Boolean,
    val isDispPer100: Boolean? = null,
    val isDailyLimit: Boolean = false,
    val availableInterval: AvailableInterval? = null
) : Parcelable {
    /**
     * This value is computed rather than parceled, and any status other than AVAILABLE reads as
     * false.
     */
    val isAvailable: Boolean
        get() = availability == AvailabilityStatus.AVAILABLE

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(article)
            // The enum travels as its name, and createFromParcel rebuilds it with valueOf, which
            // throws if the name matches no constant.
            writeString(availability.name)
            writeString(name)
            writeDouble(price)
            writeDouble(oldPrice)
            writeInt(percent)
            // Flag 0 writes nothing more, while flag 1 is followed by the Hint's own fields,
            // matching the null check on read.
            if (hint == null) writeInt(0)
            else {
                writeInt(1)
                hint.writeToParcel(this, flags)
            }
            writeString(measure)
            writeDouble(weight)
            if (dailyLimit == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(dailyLimit)
            }
            // The count tells the reader how many entries to read. Two units give 2, then a key
            // and three doubles, then a key and three doubles.
            writeInt(units.size)
            units.forEach { (k, v) ->
                writeString(k)
                v.writeToParcel(this, flags)
            }
            writeDouble(avgWeight)
            // writeString accepts null, so pic needs no flag and is read back without a non-null
            // assertion.
            writeString(pic)
            writeDouble(quantity)
            writeInt(if (isFavorite) 1 else 0)
            if (isDispPer100 == null) writeInt(0)
            else {
                writeInt(1)
                // A nullable Boolean takes two ints: null is 0, false is 1 then 0, and true is 1
                // then 1.
                writeInt(if (isDispPer100) 1 else 0)
            }
            writeInt(if (isDailyLimit) 1 else 0)
            if (availableInterval == null) writeInt(0)
            else {
                writeInt(1)
                availableInterval.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct = CartProduct(
            parcel.readString()!!,
            parcel.readString()!!,
            AvailabilityStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Hint.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            mutableMapOf<String, MeasureParams>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString()!!, MeasureParams.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else AvailableInterval.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CartProduct?> = arrayOfNulls(size)
    }
}
