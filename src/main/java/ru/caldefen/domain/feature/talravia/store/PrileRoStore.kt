/*
 * Declares a store contract that takes Intent values, holds a Parcelable State describing one
 * goods line and emits Effect values for an error or completion. State is saved to a Parcel field
 * by field and rebuilt in the same order by its CREATOR, so the two methods must change together.
 * UiUpdate values carry partial changes matching subsets of State's fields, and Step offers Start
 * and Finish markers.
 */
package ru.caldefen.domain.feature.talravia.store

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType
import store2.Store

interface PrileRoStore : Store<PrileRoStore.Intent, PrileRoStore.State, PrileRoStore.Effect> {

    sealed class Intent {

        object Close : Intent()
    }

    data class State(
        val id: Int = 0,
        val article: String = "",
        val name: String = "",
        val pictureUrl: String? = null,
        val amount: String = "",
        val quantity: Double = 0.0,
        val pricePerUnit: String = "",
        val totalPrice: String = "",
        val measureType: MeasureType = MeasureType.UNDEFINED,
        val markCodes: List<String> = emptyList(),
        val warningMessage: String = "",
        val price: Double = 0.0,
        val isLoading: Boolean = false,
    ) : Parcelable {

        /**
         * Returns 0 because State holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is the read order in createFromParcel; adding, removing or
         * reordering a field on one side only shifts every later read and corrupts the rebuilt
         * State.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(article)
            out.writeString(name)
            out.writeString(pictureUrl)
            out.writeString(amount)
            out.writeDouble(quantity)
            out.writeString(pricePerUnit)
            out.writeString(totalPrice)
            // The enum is stored by its constant name, so renaming a MeasureType constant makes
            // valueOf throw when an older parcel is restored.
            out.writeString(measureType.name)
            out.writeStringList(markCodes)
            out.writeString(warningMessage)
            out.writeDouble(price)
            // Boolean is stored as 1 or 0 and read back as true for any non-zero int.
            out.writeInt(if (isLoading) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * The !! reads rely on writeToParcel always writing non-null strings and lists; only
             * pictureUrl may come back null.
             */
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    id = parcel.readInt(),
                    article = parcel.readString()!!,
                    name = parcel.readString()!!,
                    pictureUrl = parcel.readString(),
                    amount = parcel.readString()!!,
                    quantity = parcel.readDouble(),
                    pricePerUnit = parcel.readString()!!,
                    totalPrice =  parcel.readString()!!,
                    measureType =  MeasureType.valueOf(parcel.readString()!!),
                    markCodes =  parcel.createStringArrayList()!!,
                    warningMessage =  parcel.readString()!!,
                    price =  parcel.readDouble(),
                    isLoading = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class UiUpdate {

        data class Loader(val isVisible: Boolean) : UiUpdate()

        data class WarningMessageChanged(val warningMessage: String) : UiUpdate()

        /**
         * Covers State's fields except amount, pricePerUnit, totalPrice, warningMessage and
         * isLoading; the last two have their own updates.
         */
        data class UiStateUpdated(
            val id: Int,
            val article: String,
            val name: String,
            val pictureUrl: String?,
            val quantity: Double,
            val measureType: MeasureType,
            val markCodes: List<String>,
            val price: Double
        ) : UiUpdate()
    }

    sealed class Effect {

        data class ProcessError(val error: Throwable) : Effect()

        object Done : Effect()
    }

    sealed class Step {

        object Start : Step()

        object Finish : Step()
    }
}
