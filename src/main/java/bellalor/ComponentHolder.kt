/*
 * Exposes a Provider that supplies PrimeFavoriteCategoriesBinder instances when asked.
 */
package bellalor

import javax.inject.Provider

interface ComponentHolder {

    val component: Provider<PrimeFavoriteCategoriesBinder>
}
