package ru.caldefen.presentation.screen.main

/**
 * Builds a view model for one main screen payload with its fallback catalog title.
 */
interface MainViewModelFactory {
    /**
     * Creates an instance of [MainViewModel].
     *
     * @param payload the main screen's payload.
     * @param defaultCatalogTitle the default catalog title.
     *
     * @return an instance of [MainViewModel].
     */
    fun create(payload: MainScreenPayload, defaultCatalogTitle: String): MainViewModel
}
