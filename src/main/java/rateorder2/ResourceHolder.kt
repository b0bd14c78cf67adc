package rateorder2

import di.Provider

/**
 * Exposes the state only through a Provider rather than as a direct value.
 */
interface ResourceHolder {
    val state: Provider<RateOrderState>
}
