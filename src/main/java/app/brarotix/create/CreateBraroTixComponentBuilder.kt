/*
 * Chained builder for the create-list screen: each with-method returns the builder so calls chain,
 * and build() produces the CreateBraroTixOutput.
 */
package app.brarotix.create

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs

public interface CreateBraroTixComponentBuilder {
    public fun withRouter(router: ContainerRouter): CreateBraroTixComponentBuilder

    public fun withArgs(args: CreateBraroTixFragmentArgs?): CreateBraroTixComponentBuilder

    public fun build(): CreateBraroTixOutput
}
