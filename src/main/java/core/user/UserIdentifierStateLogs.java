/*
 * Builds an identifier log line on invocation by appending the held map's string form to one of
 * two prefixes; caseIndex 0 selects the alias-tracked prefix and any other value the
 * stored-identifiers prefix.
 */
package core.user;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class UserIdentifierStateLogs implements Function0 {
     public final int caseIndex;
    public final ModuleConfig handler;
   public final Map identifiers;

   @Override
   public final Object invoke() {
     switch(caseIndex){
    case 0:
        this.handler.getClass();
        // A null map is appended as the text null rather than throwing.
        return "Core_UserIdentityHandler onAliasTracked() : Updated Identifiers: " + this.identifiers;
        default:
        this.handler.getClass();
            return "Core_UserIdentityHandler updateIdentifier() : stored identifiers:" + this.identifiers;
       }
      
   }

   public UserIdentifierStateLogs(ModuleConfig handler,Map map,int caseIndex) {
      this.caseIndex = caseIndex;

      this.handler = handler;
   this.identifiers = map;

   }
}
