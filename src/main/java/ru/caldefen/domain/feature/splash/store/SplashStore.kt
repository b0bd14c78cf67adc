/*
 * Declares the splash screen store's contract: the events it accepts, the parcelable State it
 * holds and the Navigation it emits. Update values describe changes to the user name and dynamic
 * link in State, and News holds a single default signal.
 */
package ru.caldefen.domain.feature.splash.store

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface SplashStore : Store<SplashStore.SplashEvent, SplashStore.State, SplashStore.Navigation> {

    sealed class SplashEvent {
        object Idle : SplashEvent()

        data class OnDynamicLinkReceived(val uri: Uri?) : SplashEvent()

        data class OnGreetingAnimationEnd(
            val deepLink: Uri?,
            val extrasData: Map<String, String>,
        ) : SplashEvent()
    }

    @Parcelize
    data class State(
        val userName: String = "",
        val dynamicLinkUri: Uri? = null,
    ) : Parcelable

    sealed class Navigation {

        /**
         * Carries the same deep link and extras fields as OnGreetingAnimationEnd, plus a dynamic
         * link like the one kept in State.
         */
        data class OpenMainScreen(
            val deepLink: Uri?,
            val extrasData: Map<String, String>,
            val dynamicLinkUri: Uri?,
        ) : Navigation()

        /**
         * Leaves the splash wait for the greeting, once the start data is loaded.
         */
        object Skip : Navigation()

        object Back : Navigation()

        object Exit : Navigation()
    }

    sealed class News {
        object Default : News()
    }

    sealed class Update {

        data class UpdateUserName(val userName: String) : Update()

        data class UpdateDynamicLink(val dynamicLinkUri: Uri?) : Update()
    }
}
