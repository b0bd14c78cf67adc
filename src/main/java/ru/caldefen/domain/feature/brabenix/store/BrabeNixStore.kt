/*
 * Defines a store contract whose state holds no data and whose only input action is Start.
 */
package ru.caldefen.domain.feature.brabenix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface BrabeNixStore :
    Store<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label> {

    @Parcelize
    object State : Parcelable

    sealed class Action2 {
        object Start : Action2()
    }

    sealed class Message2

    sealed class Command

    /**
     * Close is the only label, and it carries an order id out of the store.
     */
    sealed class Label {
        data class Close(val orderId: String) : Label()
    }
}
