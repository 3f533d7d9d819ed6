/*
 * Returns one of three fixed log strings for unique-id and identifier handling when invoked;
 * caseIndex 0 and 1 have their own text, and every other value gives the no-identifiers message.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserIdentifierUniqueIdLogs implements Function0 {
    public final int caseIndex;
   public final ModuleConfig handler;

   @Override
   public final Object invoke() {
    switch(caseIndex) {
    case 0:
        this.handler.getClass();
        return "Core_UserIdentityHandler onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy";
    case 1:
        this.handler.getClass();
        // This message is only a prefix with nothing appended.
        return "Core_UserIdentityHandler onAliasTracked() : ";
        default:
        this.handler.getClass();
            return "Core_UserIdentityHandler updateIdentifier() : No identifiers set earlier.";
          }
      
   }

   public UserIdentifierUniqueIdLogs(ModuleConfig handler,int caseIndex) {
     
      this.caseIndex = caseIndex;

      this.handler = handler;
   }
}
