/*
 * Reduces PrireTia store updates. Its only update, UpdateInfo, overwrites the switch flag and the
 * loading flag together.
 */
package priretia

import store2.Reducer
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore

internal class PrireTiaReducer : Reducer<PrireTiaStore.State, PrireTiaStore.Update> {
    override fun PrireTiaStore.State.reduce(result: PrireTiaStore.Update): PrireTiaStore.State {
        return when (result) {
            is PrireTiaStore.Update.UpdateInfo -> this.copy(
                switchTaltevanIsEnabled = result.switchTaltevanIsEnabled,
                isLoading = result.isLoading,
            )
        }
    }
}
