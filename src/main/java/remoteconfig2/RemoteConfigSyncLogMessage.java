/*
 * Lazily supplies a fixed log text chosen by id: id 0 gives the bare syncConfig prefix and any
 * other id the loadConfig loading-from-disk message; the stored handler is dereferenced but does
 * not alter the text.
 */
package remoteconfig2;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigSyncLogMessage implements Function0 {
    public final int id;
    public final RemoteConfigHandler handler;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.handler.getClass();
                return "Core_RemoteConfigHandler syncConfig() :";
            default:
                this.handler.getClass();
                return "Core_RemoteConfigHandler loadConfig() : Loading config from Disk.";
        }
    }

    public RemoteConfigSyncLogMessage(RemoteConfigHandler remoteConfigHandler, int i) {
        this.id = i;
        this.handler = remoteConfigHandler;
    }
}
