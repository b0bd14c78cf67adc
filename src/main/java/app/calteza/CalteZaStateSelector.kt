/*
 * Maps a CalteZaStore to its current State for registration with the state keeper.
 */
package app.calteza

import fe.Mapper
import ru.caldefen.domain.feature.calteza.store.CalteZaStore

internal object CalteZaStateSelector :
    Mapper<CalteZaStore, CalteZaStore.State> {

    override fun invoke(param: CalteZaStore): CalteZaStore.State {
        return param.state
    }
}
