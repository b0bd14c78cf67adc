/*
 * Folds each ScanProductStore event into a new State by copying the current one, so every field
 * the event does not name keeps its value. FlashStateChanged sets only isFlashEnabled.
 */
package scanproduct

import store2.Reducer
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore

internal class ScanProductReducer : Reducer<ScanProductStore.State, ScanProductStore.Event> {

    override fun ScanProductStore.State.reduce(
        result: ScanProductStore.Event
    ): ScanProductStore.State {

        return when (result) {

            is ScanProductStore.Event.FlashStateChanged -> {
                copy(
                    isFlashEnabled = result.isFlashEnabled
                )
            }

            is ScanProductStore.Event.CameraHasFlash -> {
                // CameraHasFlash sets isFlashVisibility only; isFlashEnabled is left unchanged.
                copy(
                    isFlashVisibility = result.hasFlash
                )
            }
        }
    }
}
