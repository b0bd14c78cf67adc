package app.review.ui

import di.Provider

interface ReviewFormStateSource {
    /**
     * Returns a provider, so callers ask it for a ReviewFormState rather than holding one
     * directly.
     */
    fun formStates(): Provider<ReviewFormState>
}
