// Stand-in for the engagement SDK's module description (absent from the first commit): name, version, enabled.
package app.config

data class ModuleInfo(val moduleName: String, val version: String, val isEnabled: Boolean)
