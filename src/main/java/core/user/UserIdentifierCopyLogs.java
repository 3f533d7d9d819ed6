/*
 * Gives one of three fixed identity-handler log strings on invocation, keyed by caseIndex: 0 for a
 * uid that is not an identifier, 1 for the identify prefix, and any other value for an empty
 * update.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserIdentifierCopyLogs implements Function0 {
    public final int caseIndex;
   public final ModuleConfig handler;

   @Override
   public final Object invoke() {
        switch(caseIndex) {
            case 0:
            // getClass() makes a null handler throw NullPointerException here.
            this.handler.getClass();
            return "Core_UserIdentityHandler onRemoteConfigUpdate() : uid is not an identifier, nothing to copy.";
            case 1:
            this.handler.getClass();
            return "Core_UserIdentityHandler identifyUser() : Identifying user with identifiers: ";
            default:
            this.handler.getClass();
            return "Core_UserIdentityHandler updateIdentifier() : No identifiers to update.";
        }
      
   }

   public UserIdentifierCopyLogs(ModuleConfig handler,int caseIndex) {
      this.caseIndex = caseIndex;

      this.handler = handler;
   }
}
