/*
 * As a fun interface, a lambda taking the router and payload can implement it.
 */
package app.navigation

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.model.payload.SearchPayload

/** Создаёт [SearchViewModel] с переданным [payload]. */
fun interface SearchScreenFactory {
    fun create(containerRouter: ContainerRouter, payload: SearchPayload): SearchViewModel
}
