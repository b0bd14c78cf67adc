/*
 * Exposes a javax.inject Provider that supplies BrireRenBinder instances whenever they are
 * requested.
 */
package app.payment.web

import javax.inject.Provider

internal interface BrireRenComponentProvider {
    fun componentProvider(): Provider<BrireRenBinder>
}
