/*
 * Holds minPrice, freeDeliveryFrom and basketSum, and parcels them as three Doubles in declaration
 * order.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class OrderProperties(
    val minPrice: Double = 0.0,
    val freeDeliveryFrom: Double = 0.0,
    val basketSum: Double = 0.0
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flag: Int): Unit =
      parcel.run {
        writeDouble(minPrice)
        writeDouble(freeDeliveryFrom)
        writeDouble(basketSum)
      }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderProperties> =
        object : Parcelable.Creator<OrderProperties> {
          // The three readDouble calls run left to right, so they fill minPrice, freeDeliveryFrom
          // and basketSum in the order writeToParcel wrote them.
          override fun createFromParcel(parcel: Parcel) =
              OrderProperties(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
          override fun newArray(size: Int) = arrayOfNulls<OrderProperties?>(size)
        }
  }
}
