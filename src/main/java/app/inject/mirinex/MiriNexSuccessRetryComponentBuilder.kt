/*
 * Defines a chainable builder: withRouter returns the builder, and build produces a
 * RetryComponent.
 */
package app.inject.mirinex

import app.navigation2.CommandRouter as ContainerRouter

interface MiriNexSuccessRetryComponentBuilder {

  fun withRouter(router: ContainerRouter): MiriNexSuccessRetryComponentBuilder

  fun build(): RetryComponent
}
