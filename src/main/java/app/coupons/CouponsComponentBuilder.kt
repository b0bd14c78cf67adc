/*
 * Builds CouponsComponent; withRouter returns a builder, so calls can chain before build.
 */
package app.coupons

import app.navigation2.CommandRouter as ContainerRouter

interface CouponsComponentBuilder {

    fun build(): CouponsComponent

    fun withRouter(router: ContainerRouter): CouponsComponentBuilder
}
