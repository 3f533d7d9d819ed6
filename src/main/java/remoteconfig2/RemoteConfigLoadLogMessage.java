/*
 * Lazily supplies a fixed log text chosen by id: id 0 yields the syncConfig SDK-disabled message
 * and every other id the loadConfig prefix; the handler is dereferenced but never shapes the text.
 */
package remoteconfig2;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigLoadLogMessage implements Function0 {
    public final int id;
    public final RemoteConfigHandler handler;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.handler.getClass();
                return "Core_RemoteConfigHandler syncConfig() : SDK Disabled.";
            default:
                this.handler.getClass();
                return "Core_RemoteConfigHandler loadConfig() : ";
        }
    }

    public RemoteConfigLoadLogMessage(RemoteConfigHandler remoteConfigHandler, int i) {
        this.id = i;
        this.handler = remoteConfigHandler;
    }
}
