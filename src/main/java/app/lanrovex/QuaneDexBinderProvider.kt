/*
 * Supplies QuaneDexBinder instances on demand through a javax.inject Provider.
 */
package app.lanrovex

import javax.inject.Provider

interface QuaneDexBinderProvider {
    fun getBinderProvider(): Provider<QuaneDexBinder>
}
