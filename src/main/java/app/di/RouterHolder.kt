/*
 * Wraps one Cicerone around a single RootRouter, so the router from instance and the
 * NavigatorHolder from provider always belong together.
 */
package app.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import app.navigation2.ContainerRegistry
import app.navigation2.RootRouter

class RouterHolder {

    private val holder = Cicerone.create(RootRouter())

    val instance: RootRouter
        get() = holder.router

    val provider: NavigatorHolder
        get() = holder.getNavigatorHolder()

    /**
     * Returns a new ContainerRegistry on each call, independent of the Cicerone above.
     */
    fun createRouter(): ContainerRegistry {
        return ContainerRegistry()
    }

}
