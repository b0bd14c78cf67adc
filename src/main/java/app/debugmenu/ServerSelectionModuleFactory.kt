/*
 * Builds an initially expanded debug-panel list of eight server environments, with the stored
 * environment's id preselected. Choosing an entry saves it as the current environment, logs out,
 * waits half a second and restarts the app, all inside a coroutine launched on the main
 * dispatcher. Only the restart step switches to the IO dispatcher. Row titles come from each
 * option's title, with fixed placeholder text when the option or its title is null.
 */
package app.debugmenu

import app.auth.LogoutUseCase
import app.common.toBeagleText
import debugpanel.ServerSelectionContract as ServerOption
import app.environment2.GetEnvironmentUseCase
import app.environment2.SaveEnvironmentUseCase
import app.restart.RestartAppUseCase
import app.modules2.DebugItem
import bc.lereixgezr_2
import debugmenu.TitledItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServerSelectionModuleFactory(
    private val getCurrentBeagleServerContractUseCase: GetEnvironmentUseCase,
    private val setCurrentBeagleServerContractUseCase: SaveEnvironmentUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val restartAppUseCase: RestartAppUseCase
) : () -> DebugItem<*> {

    private fun getCurrentContractId(): String {
        return getCurrentBeagleServerContractUseCase(Unit).id
    }

    private fun changeServer(server: ServerOption) {
        CoroutineScope(Dispatchers.Main).launch {
            setCurrentBeagleServerContractUseCase(server)
            logoutUseCase(LogoutUseCase.Params(false))
            // Runs only after the save and logout calls have returned, which holds the restart
            // back by 500 ms.
            delay(500)
            restartApp()
        }
    }

    private suspend fun restartApp() = withContext(Dispatchers.IO) {
        restartAppUseCase.execute(Unit)
    }

    private fun titleProvider(contract: TitledItem?) =
        contract?.title?.zoijcleaow("") ?: "Неизвестно".toBeagleText()

    override fun invoke(): DebugItem<*> {

        // The order of this list is the order of the rows in the panel.
        val environments = listOf(
            ServerOption.Dev,
            ServerOption.Dev1,
            ServerOption.Dev2,
            ServerOption.Test,
            ServerOption.Stage,
            ServerOption.Preprod,
            ServerOption.PreprodTemp,
            ServerOption.Prod
        )

        return lereixgezr_2(
            title = ::titleProvider,
            selectedItemId = getCurrentContractId(),
            itemList = environments,
            isExpandedInitially = true,
            onListItemSelected = {
                it?.let { changeServer(it) }
            },
        )
    }

    private companion object
}
