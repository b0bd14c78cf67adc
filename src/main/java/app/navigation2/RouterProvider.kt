/*
 * Supplies a CommandRouter, imported under the alias ContainerRouter.
 */
package app.navigation2

import app.navigation2.CommandRouter as ContainerRouter

interface RouterProvider {
    fun getRouter(): ContainerRouter
}
