// Stand-in for the engagement SDK's (MoEngage) device kinds.
package com.moengage.core.internal.model

enum class DeviceType { MOBILE, TABLET, TV }
