/*
 * Declares the types for a store built on store2.Store. Intents and the bootstrap Init carry user
 * and startup input. Action2 values carry a new filter list or the loader's visibility, and Label
 * values report idle or a failure. State is Parcelable so it can be saved and restored, and its
 * writeToParcel and Parcel constructor must keep the same field order.
 */
package ru.caldefen.domain.feature.calteza.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.shop.ShopService

interface CalteZaStore :
    Store<CalteZaStore.Intent2, CalteZaStore.State, CalteZaStore.Label> {

    sealed class Intent2 {
        object Reset : Intent2()
        data class OnFilterChanged(
            val filterName: String
        ) : Intent2()

        object Apply : Intent2()
    }


    sealed class Bootstrap {
        data class Init(val filters: List<String>?) : Bootstrap()
    }


    data class State(
        val filterValues: List<ShopService> = emptyList(),
        val isLoading: Boolean = false
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            mutableListOf<ShopService>().apply {
                // This reads the count that writeToParcel writes first, then reads that many
                // ShopService entries in turn, so an empty list costs only the count.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ShopService.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0 // A value of zero means "false," and a value of anything else means "true".
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The element count goes before the elements because the reader has no other way to
            // know where the list ends and the isLoading int begins.
            parcel.writeInt(filterValues.count())
            for (v in filterValues) {
                v.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isLoading) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class StateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State = State(parcel)

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> by StateCreator()
    }


    sealed class Action2 {
        data class FiltersUpdate(val filters: List<ShopService>) : Action2()

        data class Loader(val isVisible: Boolean) : Action2()
    }

    sealed class Label {
        object Idle : Label()

        data class ProcessError(val error: Throwable) : Label()
    }
}
