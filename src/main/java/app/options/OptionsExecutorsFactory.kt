package app.options

import app.executor.ActionExecutor
import ru.caldefen.domain.feature.options.store.OptionsStore

class OptionsExecutorsFactory(

) {
    /**
     * Returns a lambda rather than an executor; each call builds a new OptionsExecutor.
     */
    fun create() = { OptionsExecutor() }

    inner class OptionsExecutor : ActionExecutor<OptionsStore.Intent, OptionsStore.Action, OptionsStore.State, OptionsStore.Change>() {
        private val checkDarkModeFeatureEnabledLambda: suspend (Boolean) -> Unit = { enabled ->
            dispatch(OptionsStore.Change.DarkModeOptionVisibilityChanged(enabled))
        }

    }
}
