// Stands in for the engagement SDK's attribute kinds (the SDK is not served).
package com.moengage.core.internal.model

enum class AttributeType { GENERAL, TIMESTAMP, LOCATION, DEVICE }
