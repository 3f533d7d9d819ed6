/*
 * Returns one of three fixed log strings about identities already present or identifier updates
 * when invoked; caseIndex 0 and 1 pick their own text, and any other value the updateIdentity()
 * message.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserIdentityPresenceLogs implements Function0 {
    public final int caseIndex;
   public final ModuleConfig handler;

   @Override
   public final Object invoke() {

    switch(caseIndex){
    case 0:
        // A null handler throws NullPointerException from getClass() before the string is
        // returned.
        this.handler.getClass();
        return "Core_UserIdentityHandler onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy.";

        case 1:
        this.handler.getClass();
        return "Core_UserIdentityHandler updateIdentifier() : ";
        default:
            this.handler.getClass();
            return "Core_UserIdentityHandler updateIdentity() : All the set identities are already present, nothing to process";
    }
    
   }

   public UserIdentityPresenceLogs(ModuleConfig handler,int caseIndex) {
      this.caseIndex=caseIndex;
      this.handler = handler;
   }
}
