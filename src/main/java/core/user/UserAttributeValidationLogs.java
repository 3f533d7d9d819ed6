/*
 * Returns a fixed validation or caching log string chosen by caseIndex when invoked; indices 0 to
 * 4 each have their own message, and any other value returns the bare trackUserAttribute() prefix.
 * No field but caseIndex affects the text, and a null handler throws from getClass() in every
 * branch.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserAttributeValidationLogs implements Function0 {
     public final int caseIndex;
   public final ModuleState handler;

   @Override
   public final Object invoke() {

    switch(caseIndex) {
        case 0:
            this.handler.getClass();
            return "Core_UserAttributeHandler trackUserAttribute() Cannot Track User Attribute with Empty Array Value";

      case 1:
        this.handler.getClass();
        return "Core_UserAttributeHandler getEventForCustomAttribute() : Not a valid date type";

      // Case labels are not in numeric order; switch matching is by value, so placing 4 before 2
      // and 3 changes nothing.
      case 4:
          this.handler.getClass();
          return "Core_UserAttributeHandler setUniqueId()";
      case 2:
          this.handler.getClass();
          return "Core_UserAttributeHandler cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well";
      case 3:
          this.handler.getClass();
          return "Core_UserAttributeHandler setAlias() : Not a supported Datatype. Supported Data-types: String, Int, Long, Double.";
      default:
          this.handler.getClass();
          return "Core_UserAttributeHandler trackUserAttribute()";

       
      }

       

   }

   public UserAttributeValidationLogs(ModuleState handler,int caseIndex) {
      this.caseIndex = caseIndex;

      this.handler = handler;
   }
}
