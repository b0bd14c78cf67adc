/*
 * Makes a PurchaseMode, an order id and a page number passable through an Android Parcel, with
 * defaults of DEFAULT, an empty string and 1. writeToParcel and the nested creator must handle the
 * fields in the same fixed order.
 */
package ru.caldefen.domain.feature.mirinex.store

import android.os.Parcel
import android.os.Parcelable
import purchase.PurchaseMode

data class MiriNexArgs(
    val flow: PurchaseMode = PurchaseMode.DEFAULT,
    val orderId: String = "",
    val page: Int = 1
) : Parcelable {

    fun isDefaultFlow() = flow == PurchaseMode.DEFAULT

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The mode is stored by its enum name, and createFromParcel rebuilds it with valueOf,
            // so a name with no matching constant makes reading throw.
            writeString(flow.name)
            writeString(orderId)
            writeInt(page)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiriNexArgs> =
            PurchaseArgsCreator()
    }

    class PurchaseArgsCreator : Parcelable.Creator<MiriNexArgs> {

        /**
         * Reads mode name, order id, then page, mirroring writeToParcel; reordering one side alone
         * misassigns every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            MiriNexArgs(
                PurchaseMode.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<MiriNexArgs?>(size)
    }
}
