package app.navigation2

import c1.ContainerRouter

interface RouterProvider {
    /**
     * Returns the router that navigation calls on this provider go through.
     */
    fun getRouter(): ContainerRouter
}
