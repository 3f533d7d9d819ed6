/*
 * Builds an updateIdentifier() log line on invocation, appending the held map via string
 * concatenation; caseIndex 0 labels it as the update set and any other value as the incoming set.
 */
package core.user;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class UserIdentifierUpdateLogs implements Function0 {
    public final int caseIndex;
    public final ModuleConfig handler;
    public final Map identifiers;

    @Override
    public final Object invoke() {
        switch (caseIndex){
            case 0:
                this.handler.getClass();
                // With a map {a=1} and caseIndex 0 the result ends "update identifiers:{a=1}",
                // with no space after the colon.
                return "Core_UserIdentityHandler updateIdentifier() : update identifiers:" + this.identifiers;
            default:
                this.handler.getClass();
                return "Core_UserIdentityHandler updateIdentifier() : incoming identifiers: " + this.identifiers;
        }

    }

    public UserIdentifierUpdateLogs(ModuleConfig moduleConfig, Map map, int caseIndex) {
        this.caseIndex=caseIndex;
        this.handler = moduleConfig;
        this.identifiers = map;

    }
}
