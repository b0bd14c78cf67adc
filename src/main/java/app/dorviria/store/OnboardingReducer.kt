/*
 * Applies executor changes to the onboarding state: PositionChanged yields a copy with only the
 * current position replaced.
 */
package app.dorviria.store

import store2.Reducer
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore

class OnboardingReducer : Reducer<DorviRiaStore.State, DorviRiaStore.Change> {

    override fun DorviRiaStore.State.reduce(
        result: DorviRiaStore.Change
    ): DorviRiaStore.State {
        return when (result) {
            is DorviRiaStore.Change.PositionChanged -> copy(currentPosition = result.position)
            DorviRiaStore.Change.Reset -> this
        }
    }

}
