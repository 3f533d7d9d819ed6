// Stands in for the engagement SDK's crash-sync handler (absent from the first commit), as its log lambdas
// (crash/CrashSyncMessage, CrashSyncPrefix) name it; they read nothing of it. Saved crashes are sent by
// app.sdk.CoreRepository.syncCrashes here.
package crash

import app.config.SdkInstance

class CrashSyncHandler(val sdkInstance: SdkInstance)
