/*
 * Exposes a Provider that yields a DraviToBinder on demand.
 */
package dravito

import javax.inject.Provider

interface DraviToViewEffects {
    val effects: Provider<DraviToBinder>
}
