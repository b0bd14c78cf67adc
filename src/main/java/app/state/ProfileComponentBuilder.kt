/*
 * A builder contract whose setters return the builder so calls can chain, ending in build, which
 * returns a ProfileScreenDestination.
 */
package app.state

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.ProfileScreenPayload

interface ProfileComponentBuilder  {
    fun setRouter(router: ContainerRouter): ProfileComponentBuilder
    fun setPayload(payload: ProfileScreenPayload): ProfileComponentBuilder
    fun build(): ProfileScreenDestination
}
