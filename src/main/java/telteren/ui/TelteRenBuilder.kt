/*
 * Builder contract where withRouter and withArgs each return a TelteRenBuilder so calls chain, and
 * build yields a TelteRenUiState.
 */
package telteren.ui

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs

interface TelteRenBuilder {

    fun withRouter(router: ContainerRouter): TelteRenBuilder

    fun withArgs(args: TelteRenArgs): TelteRenBuilder

    fun build(): TelteRenUiState
}
