/*
 * Hands out product review binders through a Provider rather than directly.
 */
package app.review.ui

import javax.inject.Provider

interface ReviewStateSource  {
    fun reviewStates(): Provider<ReviewProductBinder>
}
