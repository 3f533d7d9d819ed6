// Stands in for the engagement SDK's crash-sync handler (absent from the first commit), as its log lambdas
// (crash/CrashSyncMessage, CrashSyncPrefix, logsupport/LogSupplier 5) name it; they read nothing of it.
// The crash logger is this handler: its queued sync (app/runtime/tasks/DeferredRunnable 22) logs through them.
package crash

interface CrashSyncHandler
