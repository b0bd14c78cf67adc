package promo.stickers

import app.dispatchers2.DispatchersProvider
import app.navigation2.RootRouter
import app.jalverex.mapper.PromotionCatalogMapper
import errorhandling.ErrorHandler
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PromotionCatalogBinder(
    store: PromotionCatalogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PromotionCatalogMapper,
) : DefaultBinder<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect, PromotionCatalogEvent, StickerPromoModel, Any>(
	store = store,
	dispatchersProvider = dispatchersProvider
) {

	/**
	 * Effects for the screen to act on; Close never reaches this subject because handleLabel
	 * navigates directly.
	 */
	val uiEvents: StateSubject<PromoEffect> = StateSubject()

	override val stateToModel: suspend (PromotionCatalogStore.State) -> StickerPromoModel =
		{ stateToUiModelMapper(it) }

	/**
	 * The when is the lambda's result, so it must cover every event; a new event subclass fails to
	 * compile until it is mapped here.
	 */
	override val eventToIntent: suspend (PromotionCatalogEvent) -> PromotionCatalogStore.Intent = {
		when (it) {
			PromotionCatalogEvent.OnRetryClicked -> PromotionCatalogStore.Intent.RetryClicked
			is PromotionCatalogEvent.OnActivateClicked -> PromotionCatalogStore.Intent.ActivateClicked(
				itemId = it.item.id,
				itemQrCode = it.item.qrCode
			)
			is PromotionCatalogEvent.OnPromoItemClicked -> PromotionCatalogStore.Intent.PromoItemClicked(
				url = it.item.productUrl,
				name = it.item.name,
				description = it.item.description,
				isOpen = it.item.isOpen,
			)
			PromotionCatalogEvent.OnRefresh -> PromotionCatalogStore.Intent.Refresh
		}
	}

	override fun handleLabel(label: PromotionCatalogStore.Effect) {
		when (label) {
			is PromotionCatalogStore.Effect.ShowQrDialog -> {
				uiEvents.onNext(PromoEffect.ShowQrDialog(label.qrCode))
			}
			is PromotionCatalogStore.Effect.ShowPromoItem -> {
				uiEvents.onNext(PromoEffect.ShowPromoItem(label.args))
			}

			is PromotionCatalogStore.Effect.ProcessError -> {
				// The raw error is turned into ErrorInfo here, so subscribers never see the
				// original throwable.
				val errorInfo = errorHandler.toErrorInfo(label.error)
				uiEvents.onNext(PromoEffect.ShowError(errorInfo))
			}
			PromotionCatalogStore.Effect.Close -> {
				router.goBack()
			}
		}
	}
}
