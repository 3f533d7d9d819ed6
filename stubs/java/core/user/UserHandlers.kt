// Stands in for the engagement SDK's user-attribute handler (ModuleState) and user-identity handler
// (ModuleConfig), absent from the first commit, as their log lambdas (core/user/*Logs) name them. The lambdas
// read nothing of them; the attribute and identity work runs in app.sdk.AttributeTracker.
package core.user

import app.config.SdkInstance

class ModuleState(val sdkInstance: SdkInstance)

class ModuleConfig(val sdkInstance: SdkInstance)
