package purchases.history

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenIntents
import ru.caldefen.presentation.screen.main.MainScreenPayload

/**
 * Opens the catalog tab: the main screen comes back to the front with the catalog tab selected.
 */
fun ContainerRouter.showCatalog() = navigateTo(
    MainScreenIntents.openMainScreen(MainScreenPayload(selectedTab = MainTab.CATALOG), withReset = true)
)
