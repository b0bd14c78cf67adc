/*
 * Carries a cart's free-text options and a list of extra selections, and flattens them into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order, because a Parcel stores values by position and not by name.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable

data class CartProperties(
    val dateReceipt: String = "",
    val intervalDelivery: String = "",
    val comments: String = "",
    val forStockPacker: String = "",
    val additional: List<String> = listOf(),
    val change: String = ""
) : Parcelable {

  override fun writeToParcel(out: Parcel, flag: Int) = out.run {
    writeString(dateReceipt)
    writeString(intervalDelivery)
    writeString(comments)
    writeString(forStockPacker)
    // The list is written with its length first, so createStringArrayList can read it back from
    // this same slot.
    writeStringList(additional)
    writeString(change)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CartProperties> =
        object : Parcelable.Creator<CartProperties> {
          // Reads the values in constructor order, matching writeToParcel. Each non-null assertion
          // throws if its slot holds null.
          override fun createFromParcel(source: Parcel) = CartProperties(
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.createStringArrayList()!!,
              source.readString()!!,
          )
          override fun newArray(size: Int) = arrayOfNulls<CartProperties?>(size)
        }
  }
}
