package app.dravito

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.dravito.store.DraviToStore.Content
import ru.caldefen.domain.feature.dravito.store.DraviToStore.State

class DraviToReducer : Reducer<State, Content> {

    override fun State.reduce(result: Content): State {
        // A loaded QR code always clears the loading flag, whatever the last Loading result set.
        return when (result) {
            is Content.Loading -> copy(isLoading = result.isVisible)
            is Content.QrCodeLoaded -> copy(
                qrCodeModel = result.qrCodeModel,
                isWarningVisible = result.isWarningVisible,
                isAutoBrightnessEnabled = result.isAutoBrightnessEnabled,
                isLoading = false
            )
        }
    }

}
