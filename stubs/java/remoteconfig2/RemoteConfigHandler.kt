// Stands in for the engagement SDK's remote-config handler (absent from the first commit), as its log lambdas
// (remoteconfig2/RemoteConfigLoadLogMessage, RemoteConfigSyncLogMessage) name it; they read nothing of it. The
// instance's configuration starts from RemoteConfigDefaults here.
package remoteconfig2

class RemoteConfigHandler
