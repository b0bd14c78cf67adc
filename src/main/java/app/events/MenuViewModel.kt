package app.events

import app.actions.createBannerScreen
import app.chatorder2.createScreen as createChatOrderScreen
import app.dispatchers2.ThemeColors
import app.errorhandling.ErrorHandler
import app.feature.email.createTaltevanScreen
import app.form.createScreen as createFeedbackScreen
import app.legal.legalInformationScreen
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.promo.createTaldaDexScreen
import app.shops.createScreen as createShopsScreen
import app.dravetia.createPrireVelScreen
import career.presentation.careerScreen
import com.github.terrakok.cicerone.Router
import deliverydetails.deliveryDetailsScreen
import partners2.partnersScreen
import ru.caldefen.domain.feature.menu.store.MenuStore
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject
import cyrevan.screen.detailScreen
import ui.lannevan.lanneVanScreen

/**
 * Binds MenuStore to the menu UI: UI events become store actions, state becomes MenuModel, and
 * labels become navigation or one-off effects.
 */
class MenuViewModel(
    store: MenuStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val containerRouter: Router?,
    private val router: RootRouter
) :
    DefaultBinder<MenuStore.Action, MenuStore.State, MenuStore.Label, UiEvent, MenuModel, Any>(
        store,
        dispatchersProvider
    ) {
    /**
     * Carries the one-off effects the view must handle itself, which are error display and Close.
     */
    val outputSubject: StateSubject<UiEffect> = StateSubject()
    /**
     * Copies state field by field, so a state field not listed here never reaches the UI.
     */
    override val modelTransformer: suspend (MenuStore.State) -> MenuModel = {
        MenuModel(
            isLoading = it.isLoading,
            isFranchiseVisible = it.isFranchiseVisible,
            isChatVisible = it.isChatVisible,
            isDigitalChecksVisible = it.isDigitalChecksVisible,
            unreadMessages = it.unreadMessages,
            isFentaRaVisible = it.isFentaRaVisible,
            fentaRaTicketId = it.fentaRaTicketId,
            isGiftCardsVisible = it.isGiftCardsVisible
        )
    }
    /**
     * The when is used as a value over UiEvent, so a new event does not compile until it is mapped
     * here.
     */
    override val eventMapper: suspend (UiEvent) -> MenuStore.Action = {
        when (it) {
            is UiEvent.RatingSuccess -> MenuStore.Action.PromoCodeChanged(success = it.success)
            is UiEvent.ShareClicked -> MenuStore.Action.ShareClicked(content = it.content)
            is UiEvent.SocialIconClicked -> MenuStore.Action.SocialIconClicked(brand = it.brand)
            UiEvent.Back -> MenuStore.Action.Back
            UiEvent.Init -> MenuStore.Action.Init
            UiEvent.PullToRefresh -> MenuStore.Action.PullToRefresh
            UiEvent.OnRetry -> MenuStore.Action.OnRetry
            UiEvent.ClickedFeedback -> MenuStore.Action.ClickedFeedback
            UiEvent.ClickedChat -> MenuStore.Action.ClickedChat
            UiEvent.CareerClick -> MenuStore.Action.CareerClick
            UiEvent.CyreVanClick -> MenuStore.Action.CyreVanClick
            UiEvent.OrdersClick -> MenuStore.Action.OrdersClick
            UiEvent.SendGiftCardsClick -> MenuStore.Action.SendGiftCardsClick
            UiEvent.PartnersInit -> MenuStore.Action.PartnersInit
            UiEvent.DigitalChecksClick -> MenuStore.Action.DigitalChecksClick
            UiEvent.Close -> MenuStore.Action.Close
        }
    }

    /**
     * Most labels navigate on the root router; only GiftCardScreen and Back use the container
     * router.
     */
    override fun handleLabel(label: MenuStore.Label) {
        when (label) {
            MenuStore.Label.OpenShops -> {
                router.navigateTo(createShopsScreen())
            }

            MenuStore.Label.OpenPrireVel -> {
                router.navigateTo(
                    createPrireVelScreen()
                )
            }

            MenuStore.Label.OpenTaldaDex -> {
                router.navigateTo(
                    createTaldaDexScreen()
                )
            }

            MenuStore.Label.OpenFeedback -> {
                router.navigateTo(
                    createFeedbackScreen()
                )
            }

            MenuStore.Label.OpenCareer -> {
                router.navigateTo(
                    careerScreen()
                )
            }

            MenuStore.Label.OpenDeliveryDetails -> {
                router.navigateTo(
                    deliveryDetailsScreen()
                )
            }

            MenuStore.Label.OpenAppStore -> {
                router.navigateTo(
                    ExternalNavigation.appStoreCommand()
                )
            }

            MenuStore.Label.OpenPartners -> {
                router.navigateTo(
                    partnersScreen()
                )
            }

            MenuStore.Label.OpenTaltevan -> {
                router.navigateTo(
                    createTaltevanScreen()
                )
            }

            MenuStore.Label.OpenChats -> {
                router.navigateTo(
                    lanneVanScreen()
                )
            }

            MenuStore.Label.OpenLegalInformation -> {
                router.navigateTo(
                    legalInformationScreen()
                )
            }

            is MenuStore.Label.OpenChatOrder -> {
                router.navigateTo(
                    createChatOrderScreen(label.orderId)
                )
            }

            is MenuStore.Label.ProcessError -> {
                // The raw error goes through errorHandler first, so the view receives the handled
                // info rather than the error itself.
                val errorInfo = errorHandler.handle(label.error)
                outputSubject.onNext(UiEffect.ShowError(errorInfo))
            }

            is MenuStore.Label.OpenSubscriptionDetail -> {
                router.navigateTo(
                    detailScreen(
                        SubscriptionDetailPayload(
                            subscriptionDetailId = label.subscriptionDetailId
                        )
                    )
                )
            }

            is MenuStore.Label.ExternalShareScreen -> {
                router.navigateTo(
                    ExternalNavigation.shareTextCommand(label.description)
                )
            }

            is MenuStore.Label.OpenExternalWebScreen -> {
                router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            }

            is MenuStore.Label.GiftCardScreen -> {
                // With no container router, this call is skipped and the label has no effect.
                containerRouter?.navigateTo(
                    createBannerScreen(
                        BrineRaPayload(
                            caldeFenCardCode = label.id,
                            canWeSend = true
                        )
                    )
                )
            }

            // The view handles Close through outputSubject, while Back only pops the container
            // router.
            MenuStore.Label.Close -> {
                outputSubject.onNext(UiEffect.Close)
            }

            MenuStore.Label.Back -> {
                // Exits the container's stack only; a null containerRouter makes Back do nothing.
                containerRouter?.exit()
            }
        }
    }

}
