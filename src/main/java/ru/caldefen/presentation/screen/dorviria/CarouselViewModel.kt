package ru.caldefen.presentation.screen.dorviria

import app.carousel2.Model as CarouselModel
import app.navigation2.RootRouter
import dispatchers.DispatchersProvider
import onboarding2.OnboardingMapper
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore
import ru.caldefen.mvi.DefaultBinder
import scanner.screen as shopScanScreen

/**
 * Joins the scan-and-go onboarding store to its pages: the view sends the store's own actions, the
 * page shown follows the store's position, finishing the last page opens the shop scan and going
 * back from the first page leaves.
 */
class CarouselViewModel(
    store: DorviRiaStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
) : DefaultBinder<
        DorviRiaStore.Action2,
        DorviRiaStore.State,
        DorviRiaStore.Navigation,
        DorviRiaStore.Action2,
        CarouselModel,
        DorviRiaViewImpl,
        >(store, dispatchersProvider) {

    private val mapper = OnboardingMapper()

    override fun modelTransformer(): suspend (DorviRiaStore.State) -> CarouselModel = { mapper(it) }

    override fun eventMapper(): suspend (DorviRiaStore.Action2) -> DorviRiaStore.Action2 = { it }

    override fun handleLabel(label: DorviRiaStore.Navigation) {
        when (label) {
            DorviRiaStore.Navigation.Complete -> router.replaceScreen(shopScanScreen())
            DorviRiaStore.Navigation.Skip -> router.exit()
        }
    }
}
