/*
 * Lists the device's network interfaces as NetworkInterfaceInfo entries, each holding the
 * interface name and whether it is up.
 */
package com.zalmeza.android.fpjs_pro_internal

import font.TypefaceNavigator
import app.data2.ErrorResult
import app.data2.NetworkInterfaceInfo
import app.data2.NetworkSignalCollector
import app.data2.SuccessResult
import kotlin.jvm.functions.Function0
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections

class NetworkInterfaceProvider(collector: NetworkSignalCollector) : Function0<Any?> {
    override fun invoke(): Any? {
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        // Collections.list copies the enumeration into a list so it can be iterated with a for
        // loop.
        val ifaces = Collections.list(networkInterfaces).toList()
        val result = ArrayList<NetworkInterfaceInfo>()
        for (iface in ifaces) {
            // isUp can throw SocketException, so each interface is read in its own try and wrapped
            // as a SuccessResult or an ErrorResult.
            val outcome = try {
                SuccessResult(NetworkInterfaceInfo(iface.name, iface.isUp))
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            // getValueOrDefault gets null as its default, and only entries that are not null are
            // added to the result.
            val item = TypefaceNavigator.getValueOrDefault(outcome, null) as NetworkInterfaceInfo?
            if (item != null) result.add(item)
        }
        return result
    }
}
