/*
 * Holds a javax.inject provider that supplies the filters binder on each get call.
 */
package app.filters

import javax.inject.Provider

interface FiltersStateHolder {

    val state: Provider<FiltersBinder>

}
