/*
 * Declares the contract of a profile screen store: the generic Store is typed with Intent2 as its
 * input, State as the screen state it holds and Label as its one-off output. Msg and Action are
 * nested here but are not among the Store's type arguments. State is Parcelable through
 * @Parcelize, so every field added to it must also be a parcelable type.
 */
package ru.caldefen.domain.feature.profile.store

import android.os.Parcelable
import app.auth2.AuthStatus
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import store2.Store

interface ProfileStore :
    Store<ProfileStore.Intent2, ProfileStore.State, ProfileStore.Label> {

    sealed class Intent2 {
        object OpenSettings : Intent2()
        object Reload : Intent2()
        object OpenProfile : Intent2()
        object OpenCards : Intent2()
        object ClickDiscount : Intent2()
        object ToggleOptions : Intent2()
        object OpenPurchases : Intent2()
        object OpenBalance : Intent2()
        object ClickPurchases : Intent2()
        object ClickOrders : Intent2()
        object Logout : Intent2()
        
        object ClickNotifications : Intent2()
        object ClickBack : Intent2()
    }

    /**
     * The defaults describe the screen before any data arrives: not loading, auth status NO_INIT,
     * no balance, zero counters, and options hidden and disabled.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val authState: AuthStatus = AuthStatus.NO_INIT,
        val balance: Double? = null,
        val notificationNew : Int = 0,
        val discountsNew : Int = 0,

        val optionsIsVisible: Boolean = false,

        val isMyDiscountEnabled: Boolean = false,
        val isSavedCardsEnabled: Boolean = false,
        val isPurchasesListEnabled: Boolean = false,

    ) : Parcelable

    sealed class Msg {
        data class ProfileLoadingChanged(val isLoading: Boolean) : Msg()
        /**
         * Carries one value for each State field from balance through isPurchasesListEnabled;
         * notificationsNew corresponds to State.notificationNew despite the different spelling.
         */
        data class UserStateAuthorizedFetched(
            val balance: Double?,
            val notificationsNew: Int,
            val discountsNew: Int,
            val isMyDiscountEnabled: Boolean,
            val isSavedCardsEnabled: Boolean,
            val isPurchasesListEnabled: Boolean,
        ) : Msg()

        object UserStateUnauthorized : Msg()
    }


    sealed class Action {
        object Initialize : Action()
        object Resume : Action()
        object Retry : Action()

        object Exit : Action()

        /**
         * This is the only Action that carries data.
         */
        data class ProcessPayload(val payload: ProfileScreenPayload) : Action()
    }

    sealed class Label {
        object ShowLoader : Label()
        object ShowBack : Label()

        /**
         * Along with ProcessError, this is one of only two Labels that carry a value.
         */
        data class ShowEmailVerifyDialog(val message: String) : Label()

        object ShowOptions : Label()
        object ShowBalance : Label()
        data class ProcessError(val error: Throwable) : Label()

        object ShowProfile : Label()
        object ShowLogout : Label()
        object ShowDiscount : Label()
        object ShowNotifications : Label()
        object ShowOrders : Label()
        object ShowCards : Label()
        object ShowPurchases : Label()
        object ShowHelp : Label()
        object ShowSettings : Label()


    }


}
