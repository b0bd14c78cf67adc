/*
 * Connects the promotion catalog store to its screen. Store states go through the injected mapper
 * to become the view model. View events become store intents. Store effects either go out on
 * uiEvents or, for Close, make the router exit.
 */
package promo.stickers

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.jalverex.mapper.PromotionCatalogMapper
import errors.ErrorHandler
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PromotionCatalogBinder(
    store: PromotionCatalogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PromotionCatalogMapper,
) : DefaultBinder<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect, PromotionCatalogEvent, StickerPromoModel, PromotionCatalogViewHolder>(
	store = store,
	dispatchersProvider = dispatchersProvider
) {

	/**
	 * Carries effects the binder cannot handle alone (dialogs, item details, errors) for the
	 * screen to act on; handleLabel is the only code shown that feeds it.
	 */
	val uiEvents: StateSubject<PromoEffect> = StateSubject()

	override fun modelTransformer(): suspend (PromotionCatalogStore.State) -> StickerPromoModel =
		{ stateToUiModelMapper(it) }

	override fun eventMapper(): suspend (PromotionCatalogEvent) -> PromotionCatalogStore.Intent = {
		when (it) {
			// The action bar's back button leaves the screen; pulling the list down reloads it.
			PromotionCatalogEvent.OnRetryClicked -> PromotionCatalogStore.Intent.OnScreenOpened
			is PromotionCatalogEvent.OnActivateClicked -> PromotionCatalogStore.Intent.OnActivateClicked(
				itemId = it.item.id,
				qrCode = it.item.qrCode
			)
			is PromotionCatalogEvent.OnPromoItemClicked -> PromotionCatalogStore.Intent.OnPromoItemClicked(
				image = it.item.productUrl,
				name = it.item.name,
				description = it.item.description,
				isOpen = it.item.isOpen,
			)
			// Pull-to-refresh sends OnRetry, while OnRetryClicked above sends OnScreenOpened, so
			// the two take different store paths.
			PromotionCatalogEvent.OnRefresh -> PromotionCatalogStore.Intent.OnRetry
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
				// The raw error is converted by errorHandler first, so the screen only gets
				// display-ready error info.
				val errorInfo = errorHandler.toErrorInfo(label.error)
				uiEvents.onNext(PromoEffect.ShowError(errorInfo))
			}
			PromotionCatalogStore.Effect.Close -> {
				// Close is handled here through the router and is not forwarded to uiEvents.
				router.exit()
			}
		}
	}
}
