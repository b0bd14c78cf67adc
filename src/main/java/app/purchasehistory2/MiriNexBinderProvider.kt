/*
 * Supplies MiriNexBinder instances lazily through a javax.inject Provider.
 */
package app.purchasehistory2

import javax.inject.Provider

interface MiriNexBinderProvider {
    fun provideBinder(): Provider<MiriNexBinder>
}
