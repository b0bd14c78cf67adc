/*
 * Declares a Store contract typed by three intents, a parcelable state and four news events. The
 * navigation news carry an optional AuthorizationFlowResult, and closing carries an error type.
 * Actions and the effect are declared beside these but are not Store type arguments.
 */
package ru.caldefen.domain.feature.nonauthorized.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.payload.AuthorizationFlowResult
import ru.caldefen.domain.model.payload.NonAuthorizedPayload

interface NonAuthorizedStore :
    Store<NonAuthorizedStore.NonAuthorizedIntent, NonAuthorizedStore.State, NonAuthorizedStore.NonAuthorizedNews> {

    sealed class NonAuthorizedIntent {
        object Load : NonAuthorizedIntent()
        object Exit : NonAuthorizedIntent()
        object Dismiss : NonAuthorizedIntent()
    }

    sealed class NonAuthorizedAction {
        /**
         * Carries the new loading flag, matching State.isLoading.
         */
        data class Loader(val isVisible: Boolean) : NonAuthorizedAction()
        data class DataInitialized(val errorType: NonAuthorizedPayload.ErrorType): NonAuthorizedAction()
    }

    sealed class NonAuthorizedEffect {
        data class InitData(val errorType: NonAuthorizedPayload.ErrorType) : NonAuthorizedEffect()
    }

    /**
     * result has no default, so every construction must pass it explicitly, even as null.
     * isLoading and errorType default to false and null.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val errorType: NonAuthorizedPayload.ErrorType? = null,
        val result: AuthorizationFlowResult?
    ) : Parcelable

    sealed class NonAuthorizedNews {
        data class NavigateToRegister(val waitingResult: AuthorizationFlowResult?) : NonAuthorizedNews()
        data class NavigateToLogin(val waitingResult: AuthorizationFlowResult?) : NonAuthorizedNews()
        data class NavigateToLoginBySms(val waitingResult: AuthorizationFlowResult?) : NonAuthorizedNews()
        /**
         * Unlike State.errorType, this error type is non-null, so closing always has one.
         */
        data class Close(val errorType: NonAuthorizedPayload.ErrorType): NonAuthorizedNews()
    }
}
