// Stand-in for Huawei HMS's API error type, served by no public registry.
package com.huawei.hms.common

open class ApiException(val statusCode: Int, message: String?) : Exception(message)
