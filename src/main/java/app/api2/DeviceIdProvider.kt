/*
 * Supplies a device identifier as a non-null String through one synchronous call.
 */
package app.api2

interface DeviceIdProvider {
    fun getDeviceId(): String
}
