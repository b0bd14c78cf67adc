/*
 * Exposes a provider that supplies ObraVanDialogBinder instances on demand.
 */
package obravan.ui

import javax.inject.Provider

interface ComponentProvider {

    val factory: Provider<ObraVanDialogBinder>

}
