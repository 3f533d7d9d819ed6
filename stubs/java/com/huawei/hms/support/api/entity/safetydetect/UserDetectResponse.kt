// Stand-in for Huawei SafetyDetect's user-detection result, served by no public registry.
package com.huawei.hms.support.api.entity.safetydetect

class UserDetectResponse(val responseToken: String?)
