/*
 * Holds one coupon's display and promo data, including its nested hints, and parcels it by hand.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in
 * exactly that order. Nullable fields are expiredDate and until; the booleans are stored as ints,
 * and the hints go inline behind a count.
 */
package ru.caldefen.domain.model.coupons

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class CouponDomain(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val firstColor: String,
    val promoCode: String,
    val expiredDate: LocalDate?,
    val until: String?,
    val isHot: Boolean,
    val hints: List<CouponHintDomain>,
    val viewed: Boolean,
    val buttonText: String,
    val action: String,
    val reference: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(image)
        out.writeString(firstColor)
        out.writeString(promoCode)
        // LocalDate goes through Java serialization, and null is written as null. The read side
        // casts back to LocalDate?.
        out.writeSerializable(expiredDate)
        // until may be null, which is why its read has no !!.
        out.writeString(until)
        // Written as 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (isHot) 1 else 0)
        // A count is written first and then each hint inline. The reader loops exactly count times
        // using CouponHintDomain.CREATOR.
        out.writeInt(hints.size)
        hints.forEach { hintDomain -> hintDomain.writeToParcel(out, flags) }
        out.writeInt(if (viewed) 1 else 0)
        out.writeString(buttonText)
        out.writeString(action)
        out.writeString(reference)
    }

    companion object CREATOR : Parcelable.Creator<CouponDomain> {
        override fun createFromParcel(parcel: Parcel): CouponDomain {
            // Arguments must follow the write order. For example, reading viewed before the hints
            // count would shift every later field.
            return CouponDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    ArrayList<CouponHintDomain>(count).apply {
                        for (i in 0 until count) {
                            add(CouponHintDomain.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CouponDomain?> {
            return arrayOfNulls(size)
        }
    }
}
