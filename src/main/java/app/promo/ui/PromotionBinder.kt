/*
 * Connects a PromotionStore to a promo details view. Store states become screen models, view
 * events become store intents, and store labels become navigation, error handling or one-off UI
 * actions. DefaultBinder receives the store and dispatchers, and this class supplies the three
 * conversion hooks it overrides. Labels that the view must act on, such as showing an item or a QR
 * code, are published on uiEvents rather than through the screen model.
 */
package app.promo.ui

import errors.ErrorHandler
import dispatchers.DispatchersProvider
import app.promo.mapper.PromotionStateMapper
import app.promo.mapper.PromotionItemMapper
import app.promo.mapper.SponsorItemMapper
import app.inject.nonauthorized.toScreen
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.promotion.store.PromotionStore
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Intent2 as Intent
import ru.caldefen.domain.feature.promotion.store.PromotionStore.Label
import ru.caldefen.domain.feature.promotion.store.PromotionStore.State
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

class PromotionBinder(
    store: PromotionStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PromotionStateMapper,
    private val promotionItemMapper: PromotionItemMapper,
    private val sponsorItemMapper: SponsorItemMapper,
) : DefaultBinder<
    PromotionStore.Intent2,
    PromotionStore.State,
    PromotionStore.Label,
    PromotionEvent,
    PromoScreenModel,
    PromoDetailsView
    >(store, dispatchersProvider) {

    // Carries one-off actions to whoever subscribes. Only handleLabel pushes into it.
    val uiEvents = StateSubject<PromoAction>()

    // Each store state is converted whole by the mapper inside a suspend lambda, so the mapping
    // may suspend.
    override fun modelTransformer(): suspend (State) -> PromoScreenModel = { stateToUiModelMapper.invoke(it) }

    override fun handleLabel(label: Label) {
        when (label) {
            // Dismissed opens the main screen as a new destination, while Closed only exits the
            // current one.
            Label.Dismissed -> {
                router.navigateTo(openMainScreen())
            }

            Label.Closed -> {
                router.exit()
            }

            is Label.ProcessError -> {
                errorHandler.toErrorInfo(label.error)
            }

            is Label.OpenNotAuthorizedScreen -> {
                // The not-authorized screen is opened with the PROMO error type so it can tell
                // where the user came from.
                router.navigateTo(toScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.PROMO)))
            }

            is Label.ShowPromoItem -> {
                uiEvents.onNext(PromoAction.ShowPromoItem(label.args))
            }

            is Label.ShowQrCode -> {
                uiEvents.onNext(PromoAction.ShowQrCode(label.qrCode))
            }
        }
    }

    // Item and sponsor payloads are converted to domain form by their mappers before being wrapped
    // in intents.
    override fun eventMapper(): suspend (PromotionEvent) -> Intent = {
        when (it) {
            PromotionEvent.OnRefreshed -> Intent.Refresh

            is PromotionEvent.OnActivateClicked -> Intent.OnActivateClicked(
                promotionItemMapper(it.item)
            )

            is PromotionEvent.OnPromoItemClicked -> Intent.OnPromoItemClicked(
                promotionItemMapper(it.item)
            )

            is PromotionEvent.OnSponsorClicked -> Intent.OnSponsorClicked(
                sponsorItemMapper(it.sponsor!!)
            )

            PromotionEvent.OnCloseClicked -> Intent.Retry
            PromotionEvent.OnDismissClicked -> Intent.Back
        }
    }
}
