// Stand-in for Microsoft Clarity's Android SDK configuration (com.microsoft.clarity.ClarityConfig),
// which no Maven repository here serves (see Clarity.kt): the project id the SDK is started with.
package com.microsoft.clarity

data class ClarityConfig(val projectId: String)
