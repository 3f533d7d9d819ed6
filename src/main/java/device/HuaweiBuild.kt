package device

import android.os.Build

object HuaweiBuild {
    /** True on devices made by Huawei, which take push through Push Kit. */
    @JvmStatic
    val isHuaweiDevice: Boolean
        get() = "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
}
