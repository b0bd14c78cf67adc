package app.themeswitch

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.Event
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.State

class ThemeSwitchDialogReducer : Reducer<State, Event> {
    /**
     * The only event replaces the dark mode state and leaves every other field as it was.
     */
    override fun State.reduce(result: Event): State = when (result) {
        is Event.DarkModeStateReceived -> copy(currentDarkModeState = result.darkModeState)
    }
}
