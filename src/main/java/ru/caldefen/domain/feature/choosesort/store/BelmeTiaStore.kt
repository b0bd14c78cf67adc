/*
 * Declares the store contract for choosing a sort. Clicking a SortOption or closing comes in as an
 * Action, the current option is kept in State, and Done or SendResult go out as Labels.
 */
package ru.caldefen.domain.feature.choosesort.store

import android.os.Parcel
import android.os.Parcelable
import catalog.sort.SortOption
import store2.Store

interface BelmeTiaStore : Store<BelmeTiaStore.Action, BelmeTiaStore.State, BelmeTiaStore.Label> {
    sealed class Action {
        data class OnSortItemClicked(val sort: SortOption) : Action()
        object Close : Action()
    }

    sealed class News {
        object Idle : News()
    }

    sealed class Label {
        object Done : Label()
        data class SendResult(val sortState: SortOption) : Label()
    }

    /**
     * POPULAR is the default when no sort is given. Only the enum name is parceled, so restoring
     * works only while that name still matches a constant.
     */
    data class State(val sortType: SortOption = SortOption.POPULAR) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sortType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
         * expects.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(SortOption.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
