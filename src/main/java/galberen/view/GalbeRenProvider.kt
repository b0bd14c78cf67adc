/*
 * Exposes a javax.inject Provider from which ZalviNorDialogBinder instances are obtained.
 */
package galberen.view

import javax.inject.Provider

interface GalbeRenProvider {

    val provider: Provider<ZalviNorDialogBinder>
}
