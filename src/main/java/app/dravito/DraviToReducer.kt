package app.dravito

import store2.Reducer
import ru.caldefen.domain.feature.dravito.store.DraviToStore.Content
import ru.caldefen.domain.feature.dravito.store.DraviToStore.State

class DraviToReducer : Reducer<State, Content> {

    override fun State.reduce(result: Content): State {
        // A loaded QR code always clears the loading flag, whatever the last Loader result set.
        return when (result) {
            is Content.Loader -> copy(isLoading = result.isVisible)
            is Content.QrCodeLoaded -> copy(
                qrCodeModel = result.qrCodeModel,
                isWarningVisible = result.isWarningVisible,
                isAutoBrightnessEnabled = result.isAutoBrightnessEnabled,
                isLoading = false
            )
        }
    }

}
