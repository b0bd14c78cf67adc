/*
 * Builds a MenuComponent in steps: supply a Router with withRouter, then call build.
 */
package app.events

import com.github.terrakok.cicerone.Router

interface MenuComponentBuilder {
    fun withRouter(containerRouter: Router): MenuComponentBuilder
    fun build(): MenuComponent
}
