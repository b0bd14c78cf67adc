package app.taltevan

import mvi.Reducer
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore

class TaltevanReducer(
) : Reducer<TaltevanStore.State, TaltevanStore.ViewUpdate> {

    override fun TaltevanStore.State.reduce(
        result: TaltevanStore.ViewUpdate,
    ): TaltevanStore.State = when (result) {
        is TaltevanStore.ViewUpdate.PrepareUi -> reduceProgress(
            state = this,
            result = result,
        )
        is TaltevanStore.ViewUpdate.TaltevanEnabled -> reduceError(
            state = this,
            result = result,
        )
        is TaltevanStore.ViewUpdate.InfoUpdated -> reduceLoaded(
            state = this,
            result = result,
        )
    }

    /**
     * Loading and screen visibility are kept mutually exclusive: isLoading true hides the screen,
     * false shows it.
     */
    private fun reduceProgress(
        state: TaltevanStore.State,
        result: TaltevanStore.ViewUpdate.PrepareUi,
    ): TaltevanStore.State {
        return state.copy(
            isLoading = result.isLoading,
            showScreen = !result.isLoading,
        )
    }

    /**
     * Despite the name, this stores the taltevan value and copies the enabled flag into
     * cantLoadData unchanged.
     */
    private fun reduceError(
        state: TaltevanStore.State,
        result: TaltevanStore.ViewUpdate.TaltevanEnabled,
    ): TaltevanStore.State {
        return state.copy(
            taltevanInfo = result.taltevan,
            cantLoadData = result.enabled,
        )
    }

    /**
     * A loaded result always ends loading and shows the screen, whatever was set before;
     * cantLoadData follows isVisible.
     */
    private fun reduceLoaded(
        state: TaltevanStore.State,
        result: TaltevanStore.ViewUpdate.InfoUpdated,
    ): TaltevanStore.State {
        return state.copy(
            taltevanInfo = result.info,
            isLoading = false,
            showScreen = true,
            cantLoadData = result.isVisible,
        )
    }
}
