/*
 * Declares a store contract whose intents, state and labels are the nested Intent2, State and
 * Label types; Effect and News are nested alongside but are not Store type arguments.
 */
package ru.caldefen.domain.feature.obravan.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.promo.Promotion.PromotionItem

interface ObraVanDialogStore :
    Store<ObraVanDialogStore.Intent2, ObraVanDialogStore.State, ObraVanDialogStore.Label> {

    sealed class Effect {
        data class PromoProductReceived(val product: PromotionItem): Effect()
    }

    sealed class Intent2 {
        object Initial : Intent2()
    }

    sealed class News {
        object Ready: News()
    }

    sealed class Label {
        object Idle: Label()
        object Done: Label()
        data class ProcessError(val error: Throwable): Label()
    }

    /**
     * State is Parcelable so it can be written to a Bundle, and both fields have defaults, so
     * State() needs no arguments.
     */
    @Parcelize
    data class State(
        val product: PromotionItem = PromotionItem(),
        val qrCode: String = "",
    ): Parcelable
}
