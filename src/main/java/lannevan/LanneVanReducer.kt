/*
 * Folds each PagerChange into State: PagerPositionChanged returns a copy with only pagerPosition
 * replaced.
 */
package lannevan

import store2.Reducer
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore

internal class LanneVanReducer :
    Reducer<LanneVanStore.State, LanneVanStore.PagerChange> {
    override fun LanneVanStore.State.reduce(result: LanneVanStore.PagerChange) =
        when (result) {
            is LanneVanStore.PagerChange.PagerPositionChanged -> copy(pagerPosition = result.pagerPosition)
        }

}
