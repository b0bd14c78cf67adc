/*
 * Exposes a javax.inject Provider from which BelmeTiaBinder instances are obtained.
 */
package app.choosesort2

import javax.inject.Provider

interface ChooseSortBinderFactory {

    val provider: Provider<BelmeTiaBinder>
}
