/*
 * Exposes a javax.inject Provider that supplies RateOrderDialogBinder instances through get().
 */
package rateorder2

import javax.inject.Provider

interface ResourceHolder {
    val state: Provider<RateOrderDialogBinder>
}
