// Stands in for the engagement SDK's device-attribute tracker, which no file defines; logsupport/LogSupplier only names it
// as the owner of its messages and reads nothing of it.
package logsupport

class DeviceAttributeHandler
