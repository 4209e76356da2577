/*
 * Walks the network interfaces and their addresses in the order the system reports them, and
 * returns the first address that qualifies.
 */
package helper

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /**
     * The device's first IPv4 address that is not a loopback one, or "" when it has none.
     */
    @JvmStatic
    fun getClientIp(context: Context?): String {
        // A null enumeration ends the search at once with "".
        for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return "") {
            for (address in networkInterface.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }
}
