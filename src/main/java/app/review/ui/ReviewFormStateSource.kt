package app.review.ui

import javax.inject.Provider

interface ReviewFormStateSource {
    /**
     * Returns a provider, so callers ask it for a review dialog binder rather than holding one
     * directly.
     */
    fun formStates(): Provider<InAppReviewDialogBinder>
}
