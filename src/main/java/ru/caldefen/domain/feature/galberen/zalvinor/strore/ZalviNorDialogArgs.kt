/*
 * Packs two selected GalbeRenProduct values and two product lists into a Parcel as dialog
 * arguments, then rebuilds them in the same order. Each product writes itself with its own
 * writeToParcel and is read back through GalbeRenProduct.CREATOR, so both sides must stay in step
 * field by field. Each list is stored as a count followed by that many products.
 */
package ru.caldefen.domain.feature.galberen.zalvinor.strore

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.galberen.GalbeRenProduct

data class ZalviNorDialogArgs(
    val selectedProductFirst: GalbeRenProduct,
    val selectedProductSecond: GalbeRenProduct,
    val productsFirst: List<GalbeRenProduct>,
    val productsSecond: List<GalbeRenProduct>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        selectedProductFirst.writeToParcel(out, flags)
        selectedProductSecond.writeToParcel(out, flags)
        // The count tells the reader how many products to take before the second list starts. With
        // sizes 2 and 3 the layout is first, second, 2, p, p, 3, p, p, p.
        out.writeInt(productsFirst.size)
        productsFirst.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(productsSecond.size)
        productsSecond.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalviNorDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ZalviNorDialogArgs {
            // Kotlin evaluates these arguments left to right, matching the write order; reordering
            // them would misread the stream.
            return ZalviNorDialogArgs(
                GalbeRenProduct.CREATOR.createFromParcel(parcel),
                GalbeRenProduct.CREATOR.createFromParcel(parcel),
                run {
                    val size = parcel.readInt()
                    // Capacity is preset to the count, and a count of zero gives an empty list
                    // without reading any product.
                    ArrayList<GalbeRenProduct>(size).apply {
                        repeat(size) {
                            add(GalbeRenProduct.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                run {
                    val size = parcel.readInt()
                    ArrayList<GalbeRenProduct>(size).apply {
                        repeat(size) {
                            add(GalbeRenProduct.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ZalviNorDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
