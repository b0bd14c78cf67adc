/*
 * Builds the screen's view model through the fragment's assistedFactory, passing in its router and
 * payload. The requested modelClass is not consulted, and the result is cast to T.
 */
package ru.caldefen.presentation.screen.specificproduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val fragment: SpecificProductFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.assistedFactory.createScreen(
            containerRouter = fragment.getDelegateOf(),
            payload = fragment.getPayloadOf()
        ) as T
    }
}
