/*
 * Returns a fixed remote-config or identity log string chosen by caseIndex when invoked. Indices 0
 * and 1 give the same onRemoteConfigUpdate() prefix, and any other value gives the batching
 * message for updateIdentity().
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserIdentityRemoteConfigLogs implements Function0 {
    public final int caseIndex;
    public final ModuleConfig handler;

    @Override
    public final Object invoke() {
        switch(caseIndex) {
            case 0:
                // getClass() throws NullPointerException when handler is null, so a null config
                // fails before any string is returned.
                this.handler.getClass();
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : ";
            case 1:
                this.handler.getClass();
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : ";
                default:
                    this.handler.getClass();
                    return "Core_UserIdentityHandler updateIdentity() : Identity will batch existing data and update identity.";
            
        }
      
    }

    public UserIdentityRemoteConfigLogs(ModuleConfig moduleConfig, int caseIndex) {
        this.caseIndex=caseIndex;
        this.handler = moduleConfig;
    }
}
