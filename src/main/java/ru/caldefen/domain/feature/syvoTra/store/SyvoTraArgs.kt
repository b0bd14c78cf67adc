/*
 * Wraps the purchase flow mode, which defaults to PurchaseMode.DEFAULT, and passes it through a
 * Parcel as the enum constant's name.
 */
package ru.caldefen.domain.feature.syvoTra.store

import android.os.Parcel
import android.os.Parcelable
import purchase.PurchaseMode

data class SyvoTraArgs(
    val flow: PurchaseMode = PurchaseMode.DEFAULT
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyvoTraArgs> = SyvoTraArgsCreator()
    }

    class SyvoTraArgsCreator : Parcelable.Creator<SyvoTraArgs> {
        override fun createFromParcel(parcel: Parcel): SyvoTraArgs {
            return SyvoTraArgs(
                flow = PurchaseMode.valueOf(parcel.readString()!!),
            )
        }


        override fun newArray(size: Int): Array<SyvoTraArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            out.writeString(flow.name)
        }
    }

}
