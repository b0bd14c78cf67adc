package app.data.local

import app.api2.DeviceIdProvider
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

/**
 * Reports the device's local IPv4 address as its id, so the value can change when the device
 * switches networks or goes offline.
 */
class LocalIpProvider : DeviceIdProvider {

    // First non-loopback IPv4 address of the device, or an empty string if there is none.
    override fun getDeviceId(): String =
        NetworkInterface.getNetworkInterfaces()?.let { Collections.list(it) }
            ?.mapNotNull { networkInterface -> networkInterface.inetAddresses?.let { Collections.list(it) } }
            ?.flatten()
            ?.firstOrNull { address -> !address.isLoopbackAddress && address is Inet4Address }
            ?.hostAddress
            .orEmpty()
}
