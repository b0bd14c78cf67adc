/*
 * Carries counter settings (a starting amount, an optional step, optional minimum and maximum, and
 * a measure type) as a Parcelable. writeToParcel and createFromParcel must read and write the same
 * fields in the same order. The three nullable values share one encoding, a presence flag followed
 * by the value only when one is set.
 */
package ru.caldefen.presentation.model.voiceassistant.product

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType

data class CounterParamsUiModel(
    val amount: Double = 1.0,
    val step: Double? = null,
    val minAmount: Double? = null,
    val maxAmount: Double? = null,
    val measure: MeasureType = MeasureType.UNDEFINED
) : Parcelable {

    /**
     * For example, step = 0.5 writes the int 1 and then 0.5, while step = null writes only 0. The
     * reader checks the flag before reading a double, which keeps later fields aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        if (step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(step)
        }
        if (minAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minAmount)
        }
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmount)
        }
        // The enum is stored by its constant name, and valueOf on read throws if that name is not
        // a MeasureType constant.
        parcel.writeString(measure.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CounterParamsUiModel> {
        /**
         * The arguments are evaluated in source order, so each flag is read just before its value.
         */
        override fun createFromParcel(parcel: Parcel): CounterParamsUiModel {
            return CounterParamsUiModel(
                amount = parcel.readDouble(),
                step = if (parcel.readInt() == 0) null else parcel.readDouble(),
                minAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                maxAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                measure = MeasureType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CounterParamsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
