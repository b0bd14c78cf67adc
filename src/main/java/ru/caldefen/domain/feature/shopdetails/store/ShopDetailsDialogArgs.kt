/*
 * Holds the texts for a shop details dialog and passes them through a Parcel. The title and
 * accept-button texts are string resource ids that default to ResourceIds values. writeToParcel
 * and the Parcel constructor use the same order: an int, three strings, then an int.
 */
package ru.caldefen.domain.feature.shopdetails.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.di2.ResourceIds

data class ShopDetailsDialogArgs(
    @StringRes val dialogTitle: Int = ResourceIds.you_choose_shop,
    val shopType: String? = null,
    val shopAddress: String,
    val shopOpeningHours: String,
    @StringRes val btnAcceptText: Int = ResourceIds.select_shops_confirm
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dialogTitle)
        parcel.writeString(shopType)
        parcel.writeString(shopAddress)
        parcel.writeString(shopOpeningHours)
        parcel.writeInt(btnAcceptText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShopDetailsDialogArgsCreator : Parcelable.Creator<ShopDetailsDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ShopDetailsDialogArgs {
            return ShopDetailsDialogArgs(parcel)
        }

        override fun newArray(size: Int): Array<ShopDetailsDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopDetailsDialogArgs> by ShopDetailsDialogArgsCreator()
}
