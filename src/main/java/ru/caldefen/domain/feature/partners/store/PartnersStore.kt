/*
 * Defines the contract for a partner-list store: callers send Actions, read a State holding the
 * partners, and receive one-off Effects such as exiting or opening a site URL.
 */
package ru.caldefen.domain.feature.partners.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.Partner

interface PartnersStore : Store<PartnersStore.Action, PartnersStore.State, PartnersStore.Effect> {

    sealed class Action {

        data class OpenPartner(val partner: Partner) : Action()
        object Dismiss : Action()
    }

    /**
     * Parcelable, so the partner list can be saved in a Bundle and restored from it.
     */
    @Parcelize
    data class State(
        val partners: List<Partner> = emptyList()
    ) : Parcelable

    sealed class Command {
        object Init : Command()
    }

    sealed class Effect {
        object Exit : Effect()
        data class OpenSite(val url: String) : Effect()
    }
}
