/*
 * Exposes a javax.inject Provider that supplies FenleLinViewModel instances on demand.
 */
package cart.ui

import javax.inject.Provider

interface FenleLinComponent {
    val binderProvider: Provider<FenleLinViewModel>
}
