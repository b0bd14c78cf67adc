/*
 * Groups four lists of Reference and parcels them as four blocks in a row. Each block is an Int
 * count followed by that many elements, each written by Reference's own writeToParcel.
 * createFromParcel reads the blocks in the same order and uses each count to decide how many times
 * to call Reference.CREATOR.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class CartReferences(
    val payment: List<Reference> = listOf(),
    val forStockPacker: List<Reference> = listOf(),
    val additional: List<Reference> = listOf(),
    val addParamsDelivery: List<Reference> = listOf()
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flag: Int) {
    parcel.apply {
      // The count must come before the elements, or the reader could not tell where payment ends
      // and forStockPacker begins. Example: two payments and three empty lists are written as 2,
      // the two elements, then 0, 0, 0.
      writeInt(payment.size)
      payment.forEach { it.writeToParcel(parcel, flag) }
      writeInt(forStockPacker.size)
      forStockPacker.forEach { it.writeToParcel(parcel, flag) }
      writeInt(additional.size)
      additional.forEach { it.writeToParcel(parcel, flag) }
      writeInt(addParamsDelivery.size)
      addParamsDelivery.forEach { it.writeToParcel(parcel, flag) }
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CartReferences> = object : Parcelable.Creator<CartReferences> {
      // Kotlin evaluates constructor arguments left to right, so the blocks are read in the order
      // they were written. A count of 0 adds nothing, which leaves that list empty.
      override fun createFromParcel(parcel: Parcel) = CartReferences(
          mutableListOf<Reference>().apply {
            repeat(parcel.readInt()) { add(Reference.CREATOR.createFromParcel(parcel)) }
          },
          mutableListOf<Reference>().apply {
            repeat(parcel.readInt()) { add(Reference.CREATOR.createFromParcel(parcel)) }
          },
          mutableListOf<Reference>().apply {
            repeat(parcel.readInt()) { add(Reference.CREATOR.createFromParcel(parcel)) }
          },
          mutableListOf<Reference>().apply {
            repeat(parcel.readInt()) { add(Reference.CREATOR.createFromParcel(parcel)) }
          })
      override fun newArray(size: Int) = arrayOfNulls<CartReferences?>(size)
    }
  }
}
