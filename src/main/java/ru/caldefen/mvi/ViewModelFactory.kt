/*
 * Answers every create request with the Provider's get() result cast to the requested type,
 * whatever class is asked for.
 */
package ru.caldefen.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory<VM : ViewModel>(
    private val viewModelProvider: Provider<VM>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
