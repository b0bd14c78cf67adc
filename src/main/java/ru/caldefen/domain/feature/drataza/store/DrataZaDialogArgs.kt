/*
 * Holds the DrataZa dialog's arguments in a form that can pass through an Android Parcel: the
 * remove flag, the weight-product flag, the product and the price change mode. writeToParcel
 * writes these in a fixed order and CREATOR reads them back in that same order.
 */
package ru.caldefen.domain.feature.drataza.store

import app.model.common.PriceChangeType
import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

data class DrataZaDialogArgs(
    val isRemove: Boolean,
    val isWeightProduct: Boolean = false,
    val product: ObveDexModel,
    val quareFenMode: PriceChangeType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrataZaDialogArgs> {
            override fun createFromParcel(parcel: Parcel): DrataZaDialogArgs {
                // Reads must mirror writeToParcel: two ints become booleans, where any non-zero
                // value is true, then the product through its own CREATOR, then the enum by name.
                // A null string fails at !!, and an unknown name makes valueOf throw.
                return DrataZaDialogArgs(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    ObveDexModel.CREATOR.createFromParcel(parcel),
                    PriceChangeType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DrataZaDialogArgs?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isRemove) 1 else 0)
        out.writeInt(if (isWeightProduct) 1 else 0)
        product.writeToParcel(out, flags)
        out.writeString(quareFenMode.name)
    }
}
