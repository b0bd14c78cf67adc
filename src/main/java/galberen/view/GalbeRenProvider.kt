package galberen.view

import di.Provider

interface GalbeRenProvider {

    /**
     * Supplies combo set components through the dependency injection Provider.
     */
    val items: Provider<GalbeRenComponent>
}
