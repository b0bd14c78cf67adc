/*
 * Builds the screen's component, taking arguments through a chainable step before build.
 */
package app.address

import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs

interface SearchEditAddressBinderBuilder {

    fun withArgs(args: SearchEditAddressArgs): SearchEditAddressBinderBuilder

    fun build(): SearchEditAddressComponent

}
