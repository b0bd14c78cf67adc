/*
 * Connects MenuStore to the menu view through DefaultBinder. View UiEvents become store actions,
 * store states become Model values, and store labels become navigation or one-off effects. Most
 * labels push a screen or an external command on the RootRouter. GiftCardScreen and NavigateBack
 * go through the optional container router and are skipped when it is null. Errors and the in-app
 * review prompt do not navigate; they are emitted on outputSubject as UiEffect values. Both
 * mapping lambdas are stored in vals once per instance and returned by the overridden hooks.
 */
package app.events

import app.actions.createBannerScreen
import app.chatorder2.createScreen as createChatOrderScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.feature.email.createTaltevanScreen
import app.form.createScreen as createFeedbackScreen
import app.legal.injection.legalInformationDelegate as legalInformationScreen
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
 * containerRouter may be null, and then the labels routed through it do nothing; router handles
 * every other navigation label. store and dispatchersProvider are only passed on to DefaultBinder.
 */
class MenuViewModel(
    store: MenuStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val containerRouter: Router?,
    private val router: RootRouter
) :
    DefaultBinder<MenuStore.Action2, MenuStore.State, MenuStore.Label, UiEvent, Model, MenuViewHolder>(
        store,
        dispatchersProvider
    ) {
    /**
     * Carries effects that are not navigation: converted error info from ProcessError and EventN
     * from ShowShareSheet, which are the only two places this class writes to it.
     */
    val outputSubject: StateSubject<UiEffect> = StateSubject()
    /**
     * Copies the eight state fields one to one into Model, so a field added to MenuStore.State is
     * not reflected in Model until it is copied here.
     */
    private val stateToModel: suspend (MenuStore.State) -> Model = {
        Model(
            isLoading = it.isLoading,
            receiveDigitalChecksIsVisible = it.receiveDigitalChecksIsVisible,
            chatIsVisible = it.chatIsVisible,
            franchiseIsVisible = it.franchiseIsVisible,
            unreadMessages = it.unreadMessages,
            fentaRaIsVisible = it.fentaRaIsVisible,
            fentaRaTicketId = it.fentaRaTicketId,
            giftCardsIsVisible = it.giftCardsIsVisible
        )
    }

    /**
     * Returns the stored lambda, so no new function object is created per call.
     */
    override fun modelTransformer(): suspend (MenuStore.State) -> Model = stateToModel

    /**
     * The when is used as a value over UiEvent, so a new event does not compile until it is mapped
     * here. The lettered events are the menu rows, as MenuViewHolder emits them.
     */
    private val eventToAction: suspend (UiEvent) -> MenuStore.Action2 = {
        when (it) {
            is UiEvent.OnRateSuccess -> MenuStore.Action2.OnRateSuccess(isPositiveRate = it.isPositiveRate)
            is UiEvent.OnShareClicked -> MenuStore.Action2.OnShareClicked(description = it.description)
            is UiEvent.OnSocialMediaClicked -> MenuStore.Action2.OnSocialMediaClicked(type = it.type)
            UiEvent.EventA -> MenuStore.Action2.OnBackClicked
            UiEvent.EventB -> MenuStore.Action2.OnFentaRaClicked
            UiEvent.EventC -> MenuStore.Action2.OnCloseClicked
            UiEvent.EventD -> MenuStore.Action2.OnBannerClicked
            UiEvent.EventE -> MenuStore.Action2.OnRefresh
            UiEvent.EventF -> MenuStore.Action2.OnRetryClicked
            UiEvent.EventG -> MenuStore.Action2.OnGiftCardsClicked
            UiEvent.EventH -> MenuStore.Action2.OnOrdersClicked
            UiEvent.EventI -> MenuStore.Action2.OnFranchiseClicked
            UiEvent.EventJ -> MenuStore.Action2.OnDigitalChecksClicked
            // EventK and EventL map to the lifecycle actions OnInitialize and OnStarted, not to a
            // row click.
            UiEvent.EventK -> MenuStore.Action2.OnInitialize
            UiEvent.EventL -> MenuStore.Action2.OnStarted
            UiEvent.EventM -> MenuStore.Action2.OnChatClicked
        }
    }

    /**
     * Supplies the stored event mapper, as modelTransformer does for states.
     */
    override fun eventMapper(): suspend (UiEvent) -> MenuStore.Action2 = eventToAction

    /**
     * Turns each store label into exactly one side effect: a root router command, a container
     * router command, or an effect on outputSubject.
     */
    override fun handleLabel(label: MenuStore.Label) {
        when (label) {
            // The destination follows the imported factory, not the label name; for example,
            // OpenHome opens the shops screen.
            MenuStore.Label.OpenHome -> {
                router.navigateTo(createShopsScreen())
            }

            MenuStore.Label.OpenFentaRa -> {
                router.navigateTo(
                    createPrireVelScreen()
                )
            }

            MenuStore.Label.OpenTaldaDex -> {
                router.navigateTo(
                    createTaldaDexScreen()
                )
            }

            MenuStore.Label.OpenFranchise -> {
                router.navigateTo(
                    createFeedbackScreen()
                )
            }

            // ShowError navigates to careerScreen; error reporting to the view comes only from
            // ProcessError below.
            MenuStore.Label.ShowError -> {
                router.navigateTo(
                    careerScreen()
                )
            }

            MenuStore.Label.OpenOrders -> {
                router.navigateTo(
                    deliveryDetailsScreen()
                )
            }

            MenuStore.Label.ShowToast -> {
                router.navigateTo(
                    ExternalNavigation.viewUrlCommand("market://details?id=ru.caldefen")
                )
            }

            MenuStore.Label.OpenGiftCards -> {
                router.navigateTo(
                    partnersScreen()
                )
            }

            MenuStore.Label.OpenDigitalChecks -> {
                router.navigateTo(
                    createTaltevanScreen()
                )
            }

            MenuStore.Label.OpenChat -> {
                router.navigateTo(
                    lanneVanScreen()
                )
            }

            MenuStore.Label.ShowMenu -> {
                router.navigateTo(
                    legalInformationScreen()
                )
            }

            is MenuStore.Label.OpenChatOrder -> {
                // The label's title is passed on to the chat order screen factory.
                router.navigateTo(
                    createChatOrderScreen(label.title)
                )
            }

            is MenuStore.Label.ProcessError -> {
                // errorHandler converts the error first, so the view receives the converted info
                // rather than label.error itself.
                val errorInfo = errorHandler.toErrorInfo(label.error)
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
                // External share and URL commands go to the root router the same way screens do.
                router.navigateTo(
                    ExternalNavigation.shareTextCommand(label.description)
                )
            }

            is MenuStore.Label.OpenExternalWebScreen -> {
                router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            }

            is MenuStore.Label.GiftCardScreen -> {
                // The banner screen goes to the container router rather than the root one, with
                // loadTitle set to true alongside the banner id; a null containerRouter skips the
                // call entirely.
                containerRouter?.navigateTo(
                    createBannerScreen(
                        BrineRaPayload(
                            bannerId = label.id,
                            loadTitle = true
                        )
                    )
                )
            }

            // The view shows the in-app review through outputSubject, while NavigateBack only pops
            // the container router.
            MenuStore.Label.ShowShareSheet -> {
                outputSubject.onNext(UiEffect.EventN)
            }

            MenuStore.Label.NavigateBack -> {
                // With a null containerRouter the safe call skips exit, so back is ignored at this
                // level.
                containerRouter?.exit()
            }
        }
    }

}
