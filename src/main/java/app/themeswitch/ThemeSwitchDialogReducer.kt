/*
 * Applies the single Event case by copying the received darkModeState into a new State; all other
 * fields stay unchanged.
 */
package app.themeswitch

import store2.Reducer
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.Event
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.State

class ThemeSwitchDialogReducer : Reducer<State, Event> {
    override fun State.reduce(result: Event): State = when (result) {
        is Event.DarkModeStateReceived -> copy(darkModeState = result.darkModeState)
    }
}
