package scanproduct

import store2.ppxfxbqfkf_2
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore

internal class ScanProductReducer : ppxfxbqfkf_2<ScanProductStore.State, ScanProductStore.Event> {

    override fun ScanProductStore.State.iobyxmoadg(
        result: ScanProductStore.Event
    ): ScanProductStore.State {

        // Each event replaces one field via copy and keeps every other field.
        return when (result) {

            is ScanProductStore.Event.FlashChanged -> {
                copy(
                    isFlashEnabled = result.flashEnabled
                )
            }

            is ScanProductStore.Event.HasFlash -> {
                // HasFlash sets isFlashVisibility only; isFlashEnabled is left unchanged.
                copy(
                    isFlashVisibility = result.hasFlash
                )
            }
        }
    }
}
