// Stands in for the engagement SDK's data-sync settings (part of its InitConfig): whether the app-close
// sync runs, the background sync delay and the periodic sync intervals, in seconds.
package app.config

class DataSyncConfig(
    var isAppCloseSyncEnabled: Boolean = false,
    var backgroundSyncDelay: Long = 3L,
    var periodicSyncInterval: Long = 3600L,
    var backgroundModePeriodicSyncInterval: Long = 14400L
)

/** Whether the device was registered with the server (the instance's device status). */
class DeviceStatus {
    @Volatile
    var isDeviceAdded = false
}

class InstanceStatus {
    val deviceStatus = DeviceStatus()
}

/** The crash-tracking setting of the InitConfig: whether the saved crashes are sent. */
class CrashConfig(var enabled: Boolean = true)
