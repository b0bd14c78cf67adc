/*
 * Defines the fast-delivery dialog's store contract as a store2.Store typed by nested Action,
 * State and Effect classes. Actions are three data-less objects. Effects either close the dialog
 * or carry the data needed to open shop selection or the address screen. State has the same three
 * fields as FastDeliveryDialogArgs and parcels them in the same order.
 */
package ru.caldefen.domain.feature.fastdelivery.store

import android.os.Parcel
import android.os.Parcelable

import app.order.screen.OrderScreen

import store2.Store

import ru.caldefen.domain.model.payload.address.AddressPayload

interface FastDeliveryDialogStore : Store<FastDeliveryDialogStore.Action, FastDeliveryDialogStore.State, FastDeliveryDialogStore.Effect> {
    sealed class Effect {
        object CloseEffect : Effect()
        /**
         * cityId may be null, while flowType is always given as an OrderScreen value.
         */
        data class ToShopSelectScreen(
            val cityId: String?,
            val flowType: OrderScreen,
        ) : Effect()

        data class ToAddressScreen(
            val payload: AddressPayload,
        ) : Effect()
    }

    sealed class Action {
        object DismissAction : Action()
        object ConfirmAction : Action()
        object CloseAction : Action()
    }

    /**
     * A State built with no arguments is available, with empty fromTime and toTime strings.
     */
    data class State(
        val isAvailable: Boolean = true,
        val fromTime: String = "",
        val toTime: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun newArray(size: Int) = arrayOfNulls<State>(size)
                // The flag comes back as true for any non-zero int, and then the two strings
                // follow in write order. A null string makes the !! throw.
                override fun createFromParcel(parcel: Parcel) = State(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isAvailable) 1 else 0)
            out.writeString(fromTime)
            out.writeString(toTime)
        }
    }

    /**
     * An empty companion object still lets extension members be declared on
     * FastDeliveryDialogStore.Companion.
     */
    companion object
}
