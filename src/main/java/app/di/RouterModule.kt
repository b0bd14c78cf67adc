package app.di

import routing.LazyHolder
import routing.StateProvider
import app.navigation2.ContainerRegistry
import app.navigation2.RootRouter

class RouterModule {

    /**
     * The router is created once per module, and the instance and provider getters read the same
     * holder.
     */
    private val holder = LazyHolder.create(RootRouter())

    val instance: RootRouter
        get() = holder.value()

    val provider: StateProvider
        get() = holder.stateProvider()

    /**
     * Each call returns a fresh registry, not shared state.
     */
    fun createRouter(): ContainerRegistry {
        return ContainerRegistry()
    }

}
