/*
 * Declares the contract of the menu screen's store, binding Action2 as its input, State as what it
 * holds and Label as what it emits through Store's three type parameters. Bootstrap and Update sit
 * alongside them, and most Update cases carry values whose names and types match State fields,
 * such as fentaRaTicketId or unreadMessages, so an update maps onto a State copy. State is
 * Parcelable, so it can be written to a Bundle and restored.
 */
package ru.caldefen.domain.feature.menu.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.taldadex.TaldaDex
import app.social.SocialNetwork
import store2.Store

interface MenuStore : Store<MenuStore.Action2, MenuStore.State, MenuStore.Label> {

    /**
     * Clicks and lifecycle events arrive as Action2 values, and the data cases carry what a plain
     * object cannot, such as the share text or which SocialNetwork was tapped.
     */
    sealed class Action2 {
        object OnInitialize : Action2()
        object OnOrdersClicked : Action2()
        object OnFentaRaClicked : Action2()
        object OnFranchiseClicked : Action2()
        object OnGiftCardsClicked : Action2()
        object OnDigitalChecksClicked : Action2()
        object OnChatClicked : Action2()
        object OnRefresh : Action2()
        object OnStarted : Action2()
        object OnRetryClicked : Action2()
        object OnBannerClicked : Action2()
        object OnBackClicked : Action2()
        object OnCloseClicked : Action2()
        data class OnShareClicked(val description: String) : Action2()
        data class OnSocialMediaClicked(val type: SocialNetwork) : Action2()
        /**
         * isPositiveRate defaults to false, so OnRateSuccess() with no argument counts as a
         * non-positive rating.
         */
        data class OnRateSuccess(val isPositiveRate: Boolean = false) : Action2()
    }

    /**
     * Label cases name destinations or effects, and their data cases carry the arguments, for
     * example a gift card id, a URL or the Throwable for ProcessError.
     */
    sealed class Label {
        object NavigateBack : Label()
        object ShowMenu : Label()
        object ShowError : Label()
        object OpenOrders : Label()
        object OpenHome : Label()
        object OpenChat : Label()
        object OpenFranchise : Label()
        object OpenDigitalChecks : Label()
        object OpenTaldaDex : Label()
        object OpenGiftCards : Label()
        object OpenFentaRa : Label()
        data class GiftCardScreen(val id: String) : Label()
        /**
         * title is a nullable Int, so OpenChatOrder may carry no title at all.
         */
        data class OpenChatOrder(val title: Int?) : Label()
        data class OpenSubscriptionDetail(val subscriptionDetailId: String) : Label()
        object ShowShareSheet : Label()
        data class ExternalShareScreen(val description: String) : Label()
        object ShowToast : Label()
        data class ProcessError(val error: Throwable) : Label()
        data class OpenExternalWebScreen(val url: String) : Label()
    }

    sealed class Bootstrap {
        object Start : Bootstrap()
    }

    sealed class Update {
        data class Loader(val isVisible: Boolean) : Update()
        data class UpdateFranchise(val franchiseIsVisible: Boolean) : Update()
        data class UpdateUnreadMessages(val unreadMessages: Int) : Update()
        data class UpdateChat(val chatIsVisible: Boolean) : Update()
        /**
         * Visibility and ticket id travel in one update, so both State fields can be set from a
         * single value.
         */
        data class UpdateLoadSubscriptionData(
            val fentaRaIsVisible: Boolean,
            val fentaRaTicketId: String
        ) : Update()

        data class UpdatedDigitalChecks(val receiveDigitalChecksIsVisible:Boolean): Update()

        data class UpdateFentaRaEnabled(val isFentaRaEnabled: Boolean) : Update()
        /**
         * taldaDex is nullable, matching State's default of null when nothing has been loaded.
         */
        data class UpdateTaldaDex(val taldaDex: TaldaDex?) : Update()
        data class UpdateGiftCardsFeatureEnabled(
            val isEnabled: Boolean,
            val landingBannerId: String
        ) : Update()
    }

    /**
     * Saved through Parcelable, so every field must stay parcelable; TaldaDex is assumed to be
     * parcelable as well, or writing the state fails.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val receiveDigitalChecksIsVisible:Boolean = false,
        val chatIsVisible: Boolean = false,
        val franchiseIsVisible: Boolean = false,
        val unreadMessages: Int = 0,
        val fentaRaIsVisible: Boolean = false,
        val fentaRaTicketId: String = "",
        val isFentaRaEnabled: Boolean = false,
        val taldaDex: TaldaDex? = null,
        val giftCardsIsVisible: Boolean = false,
        val giftCardsLandingBannerId: String = ""
    ) : Parcelable
}
