/*
 * Holds an optional coupon hint title and color, and moves it through an Android Parcel by writing
 * and reading the two strings in the same order.
 */
package ru.caldefen.domain.model.coupons

import android.os.Parcel
import android.os.Parcelable

data class CouponHintDomain(
    val title: String? = null,
    val color: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CouponHintDomain> {
        override fun createFromParcel(parcel: Parcel): CouponHintDomain {
            // Both fields are nullable and are read without assertion, so a null title or color
            // written by writeToParcel comes back as null.
            return CouponHintDomain(
                title = parcel.readString(),
                color = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponHintDomain?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(color)
    }
}
