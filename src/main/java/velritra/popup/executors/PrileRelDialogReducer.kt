/*
 * Loader toggles only isLoading, while UpdateProduct stores the product and isCorrectData and
 * always clears isLoading, ending any load. All other fields carry over unchanged through copy.
 */
package velritra.popup.executors

import store2.Reducer
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.Msg
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore.State

internal class PrileRelDialogReducer : Reducer<State, Msg> {
    override fun State.reduce(result: Msg): State {
        return when (result) {
            is Msg.Loader -> copy(isLoading = result.isVisible)
            is Msg.UpdateProduct -> copy(
                isLoading = false,
                velriTra = result.velriTra,
                isCorrectData = result.isCorrectData,
            )
        }
    }

}
