/*
 * Returns one of three fixed log strings selected by caseIndex when invoked, with 0 and 1 mapped
 * to specific messages and any other index to the setAlias() prefix.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserAttributeDedupLogs implements Function0 {
    public final int caseIndex;
   public final ModuleState handler;

   @Override
   public final Object invoke() {
      switch(caseIndex) {
        case 0:
            this.handler.getClass();
            return "Core_UserAttributeHandler trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server.";
        case 1:
            this.handler.getClass();
            return "Core_UserAttributeHandler getEventForTimestamp() : Not a valid date type";
          // Nothing follows the separator in this string, so caseIndex 2 or 7 both yield just the
          // prefix.
          default:  this.handler.getClass();
            return "Core_UserAttributeHandler setAlias() : ";
       }
      
   }

   public UserAttributeDedupLogs(ModuleState handler,int caseIndex) {
      
      this.caseIndex = caseIndex;
      this.handler = handler;
   }
}
