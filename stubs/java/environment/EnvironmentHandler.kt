// Stands in for the engagement SDK's environment switch, which no file defines; logsupport/LogSupplier only names it
// as the owner of its messages and reads nothing of it.
package environment

class EnvironmentHandler
