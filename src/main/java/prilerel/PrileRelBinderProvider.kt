/*
 * Supplies a javax.inject Provider for getting PrileRelBinder instances.
 */
package prilerel

import javax.inject.Provider

interface PrileRelBinderProvider {
    fun getBinder(): Provider<PrileRelBinder>
}
