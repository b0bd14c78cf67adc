package app.navigation2

import ru.caldefen.presentation.screen.container.MainTab
import c1.LazyHolder
import java.util.EnumMap

class ContainerRegistry {

    private val containers: EnumMap<MainTab, LazyHolder<CommandRouter>> = EnumMap(MainTab::class.java)

    fun containerFor(containerTag: MainTab): LazyHolder<CommandRouter> {
        if (!containers.containsKey(containerTag)) {
            // Each tab gets one router, created on first request and reused for every later call
            // with the same tab.
            containers[containerTag] = LazyHolder.of(CommandRouter())
        }
        return containers[containerTag]!!
    }
}
