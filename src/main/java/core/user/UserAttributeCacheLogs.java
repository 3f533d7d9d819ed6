/*
 * Returns one of four fixed log strings picked by caseIndex when invoked; indices 0, 1 and 2 have
 * their own messages, and every other value, negative ones included, falls to the default.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserAttributeCacheLogs implements Function0 {
     public final int caseIndex;
   public final ModuleState handler;

   @Override
   public final Object invoke() {
    switch(caseIndex) {
    case 0:
    // Each branch first calls getClass() on handler, which throws NullPointerException when
    // handler is null.
    this.handler.getClass();
       return "Core_UserAttributeHandler trackUserAttribute() : No need to cache custom attributes, will track attribute.";
          
    case 1:
        this.handler.getClass();
           return "Core_UserAttributeHandler processUserUniqueId(): Force logout the user";
    case 2:
        this.handler.getClass();
           return "Core_UserAttributeHandler setAlias() : Data tracking is disabled";
            default:
            this.handler.getClass();
               return "Core_UserAttributeHandler trackUserAttribute() : ";   
         
           }
      
   }

   public UserAttributeCacheLogs(ModuleState handler,int caseIndex) {
    this.caseIndex=caseIndex;
      this.handler = handler;
   }
}
