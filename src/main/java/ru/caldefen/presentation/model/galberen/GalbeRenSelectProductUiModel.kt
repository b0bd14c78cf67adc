package ru.caldefen.presentation.model.galberen

import android.os.Parcel
import android.os.Parcelable
import resources.R
import ru.caldefen.domain.model.galberen.GalbeRenProduct

/**
 * Parcels its product through GalbeRenProduct's own writer and CREATOR, so this layout depends on
 * that class keeping its write and read in step.
 */
data class GalbeRenSelectProductUiModel(
    val product: GalbeRenProduct,
    val isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The product is written first because createFromParcel consumes it before reading the
        // selection flag.
        product.writeToParcel(dest, flags)
        // Boolean is stored as an int: 1 for true, 0 for false; any nonzero value reads back as
        // true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    val radioIcon get() = if (isSelected) R.drawable.ic_radio_true else R.drawable.ic_radio_false

    companion object CREATOR : Parcelable.Creator<GalbeRenSelectProductUiModel> {
        override fun createFromParcel(parcel: Parcel): GalbeRenSelectProductUiModel =
            GalbeRenSelectProductUiModel(
                GalbeRenProduct.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<GalbeRenSelectProductUiModel?> = arrayOfNulls(size)
    }
}
