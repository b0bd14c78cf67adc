/*
 * Defines the typed contract for the popup's store: a parcelable State with the same fields as
 * PromoCodePopupDialogArgs, close and confirm actions, and a dismiss label. Effect is declared
 * here but is not one of the Store type parameters.
 */
package ru.caldefen.domain.feature.ads.promocode.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PromoCodePopupDialogStore : Store<PromoCodePopupDialogStore.Action, PromoCodePopupDialogStore.State, PromoCodePopupDialogStore.Label> {
    /**
     * Parcelize generates this class's parcel code, so unlike PromoCodePopupDialogArgs it has no
     * hand-written creator.
     */
    @Parcelize
    data class State(
        val isDeepLink:  Boolean = false,
        val popupId: String = "",
        val groupCode: String = "",
        val title: String = "",
        val subtitle: String = "",
        val subtitleText: String = "",
        val text: String = "",
        val promoCode: String? = null
    ) : Parcelable

    sealed class Action {
        object CloseAction : Action()
        object ConfirmAction : Action()
    }

    sealed class Label {
        object DismissLabel : Label()
    }

    object Sentinel

    sealed class Effect {
        object ShowMessageEffect : Effect()
    }
}
