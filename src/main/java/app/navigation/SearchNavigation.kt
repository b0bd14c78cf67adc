/*
 * Wraps a search fragment in a Cicerone screen; the fragment is built only when the creator lambda
 * runs.
 */
package app.navigation

import ru.caldefen.domain.model.payload.SearchPayload
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.search.SearchFragment

fun createSearchScreen(
    payload: SearchPayload = SearchPayload()
): FragmentScreen = FragmentScreen {
    SearchFragment.newInstance(payload)
}
