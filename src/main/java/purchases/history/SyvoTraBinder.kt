/*
 * Binds the purchase-history store to its view. View events become store intents, and store states
 * become UI models through the injected mapper. Store effects become error labels, navigation or a
 * tab switch. Errors go through the error handler into the effects subject. Navigation uses the
 * container router when one was injected, otherwise the root router.
 */
package purchases.history

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.CommandRouter as ContainerRouter
import purchases.SyvoTraStateMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import app.purchasehistory2.MiriNexFragmentScreen as createScreen
import store.StateSubject

class SyvoTraBinder(
	store: SyvoTraStore,
	dispatchersProvider: DispatchersProvider,
	private val errorHandler: ErrorHandler,
	private val router: RootRouter,
	private val tabsController: MainActionNotifier,
	private val containerRouter: ContainerRouter?,
	private val stateToUiModelMapper: SyvoTraStateMapper
) : DefaultBinder<SyvoTraStore.Intent,
		SyvoTraStore.State,
        SyvoTraStore.Effect,
		SyvoTraEvent,
		Model,
		SyvoTraViewImpl>(store, dispatchersProvider) {

	/**
	 * One-off UI labels; handleLabel pushes one ShowError here for each ProcessError effect.
	 */
	val effects = StateSubject<UiLabel>()

	/* Роутер контейнера, если он есть, иначе корневой роутер */
	private fun resolveRouter(): ContainerRouter = containerRouter ?: router

	/*
	 * Маппер моделей
	 * */
	private val stateToModel: suspend (store: SyvoTraStore.State) -> Model = { state ->
		stateToUiModelMapper(state)
	}

	/**
	 * Hands the base class the suspend lambda itself, not a computed model, so mapping runs per
	 * state.
	 */
	override fun modelTransformer() = stateToModel

	/* Маппер вью-событий в интенты стора */
	private val eventToIntent: suspend (event: SyvoTraEvent) -> SyvoTraStore.Intent = { event ->
		when (event) {
			is SyvoTraEvent.OnNextPage -> SyvoTraStore.Intent.OnNextPage(event.position)
			is SyvoTraEvent.OnPurchaseClicked -> SyvoTraStore.Intent.OnPurchaseClicked(event.orderId, event.page)
			SyvoTraEvent.PurchasesLoadMoreEvent -> SyvoTraStore.Intent.OnRefresh
			SyvoTraEvent.PurchasesReloadEvent -> SyvoTraStore.Intent.OnSearchOpened
			SyvoTraEvent.PurchasesStartEvent -> SyvoTraStore.Intent.OnErrorDismissed
			SyvoTraEvent.PurchasesBackEvent -> SyvoTraStore.Intent.OnBackClicked
		}
	}
	/**
	 * Like modelTransformer, returns the lambda so each view event is converted on demand.
	 */
	override fun eventMapper() = eventToIntent

	override fun handleLabel(label: SyvoTraStore.Effect) {
		when (label) {
			is SyvoTraStore.Effect.ProcessError -> effects.onNext(
				UiLabel.ShowError(
					label.error.let(errorHandler::toErrorInfo)
				)
			)
			// resolveRouter is evaluated per effect, so the container router is preferred whenever
			// it is non-null.
			SyvoTraStore.Effect.ShowCatalog -> resolveRouter().showCatalog()
			is SyvoTraStore.Effect.NavigateToMiriNexScreen -> resolveRouter().navigateTo(
				createScreen(MiriNexArgs(label.flow, label.orderId, label.page))
			)
			// Switches the main tab to CATALOG instead of routing, so neither router is involved.
			SyvoTraStore.Effect.ShowBackToCatalog -> tabsController.selectTab(
				tab = MainTab.CATALOG
			)
		}
	}

}
