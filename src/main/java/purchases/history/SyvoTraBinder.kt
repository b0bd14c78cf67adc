package purchases.history

import app.dispatchers2.ThemeColors
import errors.ErrorHandler
import app.navigation2.CommandRouter as ContainerRouter
import purchases.SyvoTraStateMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import mirinex.createScreen
import store.StateSubject

class SyvoTraBinder(
	store: SyvoTraStore,
	dispatchersProvider: ThemeColors,
	private val errorHandler: ErrorHandler,
	private val router: RootRouter,
	private val tabsController: MainActionNotifier,
	private val containerRouter: ContainerRouter?,
	private val stateToUiModelMapper: SyvoTraStateMapper
) : DefaultBinder<SyvoTraStore.Action2,
		SyvoTraStore.State,
        SyvoTraStore.Effect,
		SyvoTraEvent,
		CatalogEvent,
		Any>(store, dispatchersProvider) {

	/**
	 * Only ShowError reaches this stream; navigation effects act on routers directly.
	 */
	val effects = StateSubject<UiLabel>()

	/* Роутер контейнера, если он есть, иначе корневой роутер */
	private fun resolveRouter(): ContainerRouter = containerRouter ?: router

	/*
	 * Маппер моделей
	 * */
	private val stateToModel: suspend (store: SyvoTraStore.State) -> CatalogEvent = { state ->
		stateToUiModelMapper(state)
	}

	override fun modelTransformer() = stateToModel

	/* Маппер вью-событий в интенты стора */
	private val eventToIntent: suspend (event: SyvoTraEvent) -> SyvoTraStore.Action2 = { event ->
		when (event) {
			is SyvoTraEvent.OnNextPage -> SyvoTraStore.Action2.OnNextPage(event.position)
			is SyvoTraEvent.OnPurchaseClicked -> SyvoTraStore.Action2.OnPurchaseClicked(event.orderId, event.page)
			SyvoTraEvent.PurchasesLoadMoreEvent -> SyvoTraStore.Action2.OnRefresh
			SyvoTraEvent.PurchasesReloadEvent -> SyvoTraStore.Action2.OnSearchOpened
			SyvoTraEvent.PurchasesStartEvent -> SyvoTraStore.Action2.OnErrorDismissed
			SyvoTraEvent.PurchasesBackEvent -> SyvoTraStore.Action2.OnBackClicked
		}
	}
	override fun eventMapper() = eventToIntent

	override fun handleLabel(label: SyvoTraStore.Effect) {
		when (label) {
			is SyvoTraStore.Effect.ProcessError -> effects.onNext(
				UiLabel.ShowError(
					label.error.let(errorHandler::handle)
				)
			)
			// Goes through the container router when one was injected, otherwise through the root
			// router.
			SyvoTraStore.Effect.ShowCatalog -> resolveRouter().showCatalog()
			is SyvoTraStore.Effect.NavigateToMiriNexScreen -> resolveRouter().navigateTo(
				createScreen(MiriNexArgs(label.flow, label.orderId, label.page))
			)
			// Switches the main tab via tabsController whether or not a container router exists.
			SyvoTraStore.Effect.ShowBackToCatalog -> tabsController.selectTab(
				tab = MainTab.CATALOG
			)
		}
	}

}
