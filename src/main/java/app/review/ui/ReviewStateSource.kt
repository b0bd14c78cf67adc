package app.review.ui

import di.Provider

interface ReviewStateSource  {
    /**
     * Returns a provider, so callers ask it for a UiStateHandler rather than holding one directly.
     */
    fun reviewStates(): Provider<UiStateHandler>
}
