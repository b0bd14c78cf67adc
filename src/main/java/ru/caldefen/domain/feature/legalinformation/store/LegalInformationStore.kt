/*
 * Declares a Store contract typed by a single load intent, a parcelable state holding one url, and
 * a single finished news.
 */
package ru.caldefen.domain.feature.legalinformation.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface LegalInformationStore : Store<LegalInformationStore.LegalInformationIntent, LegalInformationStore.State, LegalInformationStore.LegalInformationNews> {

    sealed class LegalInformationIntent {
        object Load : LegalInformationIntent()
    }

    sealed class LegalInformationNews {
        object Finished : LegalInformationNews()
    }

    /**
     * This effect is declared here but is not one of the Store type arguments.
     */
    sealed class LegalInformationEffect {
        object Closed : LegalInformationEffect()
    }

    /**
     * Parcelable, so the state can be saved and restored across process death; url has a default,
     * so State() needs no arguments.
     */
    @Parcelize
    data class State(
        val url: String = "",
    ) : Parcelable
}
