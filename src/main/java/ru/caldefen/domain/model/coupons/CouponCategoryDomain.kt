/*
 * Parcels a named group of coupons as the name, the coupon count, and then each coupon's fields
 * written inline. createFromParcel reverses that order, and each coupon is rebuilt through
 * CouponDomain.CREATOR.
 */
package ru.caldefen.domain.model.coupons

import android.os.Parcel
import android.os.Parcelable

data class CouponCategoryDomain(
    val name: String,
    val coupons: List<CouponDomain>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(coupons.size)
        // Each coupon is written inline with no class marker, so the reader must call
        // CouponDomain.CREATOR directly.
        coupons.forEach { couponDomain -> couponDomain.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CouponCategoryDomain> {
        override fun createFromParcel(parcel: Parcel): CouponCategoryDomain {
            return CouponCategoryDomain(
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<CouponDomain>(count).apply {
                        for (i in 0 until count) {
                            add(CouponDomain.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CouponCategoryDomain?> {
            return arrayOfNulls(size)
        }
    }
}
