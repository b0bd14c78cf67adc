/*
 * Declares the contract for the DraviTo store. The Store signature binds Intent2, State and
 * Outcome; Navigation and Content are declared alongside it.
 */
package ru.caldefen.domain.feature.dravito.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.dravito.DraviToModel

interface DraviToStore :
    Store<DraviToStore.Intent2, DraviToStore.State, DraviToStore.Outcome> {

    sealed class Intent2 {
        object Close : Intent2()
        object Refresh : Intent2()
        object ToggleBrightness : Intent2()
        object Back : Intent2()
        object Submit : Intent2()
        object Start : Intent2()
    }

    sealed class Navigation {
        object Dismiss : Navigation()
    }

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val cardNumber: String,
        val bonuses: Double? = null,
        val isWarningVisible: Boolean = false,
        val isAutoBrightnessEnabled: Boolean = false,
        val qrCodeModel: DraviToModel = DraviToModel(),
    ) : Parcelable

    sealed class Content {
        data class Loader(val isVisible: Boolean) : Content()
        /**
         * Holds the subset of State a loaded QR view shows; loading, card number and bonuses are
         * left out.
         */
        data class QrCodeLoaded(
            val qrCodeModel: DraviToModel,
            val isWarningVisible: Boolean,
            val isAutoBrightnessEnabled: Boolean,
        ) : Content()
    }

    sealed class Outcome {
        object Idle : Outcome()
        object Cancelled : Outcome()
        object Success : Outcome()
        /**
         * This is the only outcome that carries data: the failure's Throwable.
         */
        data class ProcessError(val error: Throwable) : Outcome()
    }
}
