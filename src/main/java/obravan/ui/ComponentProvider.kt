package obravan.ui

import di.Provider

interface ComponentProvider {

    /**
     * Supplies the binder for the specific-promotion dialog.
     */
    val factory: Provider<ObraVanDialogBinder>

}
