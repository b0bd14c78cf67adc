/*
 * Holds the cart's amounts, weights and item count, and parcels them as six Doubles followed by
 * one Int. createFromParcel reads them back in the same order. Since all six Doubles share a type,
 * swapping any two writes would silently put values into the wrong fields.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class CartSum(
    val basket: Double = 0.0,
    val discount: Double = 0.0,
    val delivery: Double = 0.0,
    val overweight: Double = 0.0,
    val weight: Double = 0.0,
    val total: Double = 0.0,
    val count: Int = 0
) : Parcelable {

  override fun writeToParcel(out: Parcel, flag: Int) {
    out.run {
      writeDouble(basket)
      writeDouble(discount)
      writeDouble(delivery)
      writeDouble(overweight)
      writeDouble(weight)
      writeDouble(total)
      writeInt(count)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CartSum> = object : Parcelable.Creator<CartSum> {
      // These reads must mirror writeToParcel exactly. The final readInt matches count, which is
      // the only Int and is written last.
      override fun createFromParcel(source: Parcel) = CartSum(
          source.readDouble(),
          source.readDouble(),
          source.readDouble(),
          source.readDouble(),
          source.readDouble(),
          source.readDouble(),
          source.readInt())
      override fun newArray(size: Int) = arrayOfNulls<CartSum?>(size)
    }
  }
}
