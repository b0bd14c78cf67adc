/*
 * Keeps one Cicerone per MainTab, each with its own new CommandRouter. It creates the Cicerone on
 * the first request, so later calls for that tab get the same instance.
 */
package app.navigation2

import ru.caldefen.presentation.screen.container.MainTab
import com.github.terrakok.cicerone.Cicerone
import java.util.EnumMap

class ContainerRegistry {

    private val containers: EnumMap<MainTab, Cicerone<CommandRouter>> = EnumMap(MainTab::class.java)

    fun containerFor(containerTag: MainTab): Cicerone<CommandRouter> {
        if (!containers.containsKey(containerTag)) {
            containers[containerTag] = Cicerone.create(CommandRouter())
        }
        return containers[containerTag]!!
    }
}
