/*
 * Collects the view model's UI state into a StateCollector while the fragment's view lifecycle is
 * at least the given state. Collection restarts each time the lifecycle re-enters that state.
 */
package ru.caldefen.presentation.screen.specificproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleRepeatContinuation(
    fragment: Fragment,
    state: Lifecycle.State,
    specificProductFragment: SpecificProductFragment
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        specificProductFragment.viewModel.uiStateFlow().collect(StateCollector(specificProductFragment))
    }
}
