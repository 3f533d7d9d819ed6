/*
 * Returns one of four fixed log strings about unique ids and tracking when invoked, chosen by
 * caseIndex: 0 through 2 each have a message, and any other value reports that data tracking is
 * disabled.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserUniqueIdLogs implements Function0 {
    public final int caseIndex;
   public final ModuleState handler;

   @Override
   public final Object invoke() {
    switch(caseIndex){
        case 0:
        this.handler.getClass();
           // Case 0 yields only the processUserUniqueId() prefix, with no detail after it.
           return "Core_UserAttributeHandler processUserUniqueId(): ";
        case 1:
        this.handler.getClass();
        return "Core_UserAttributeHandler setAlias() current unique id same as same existing no need to update";

    case 2:
        this.handler.getClass();
           return "Core_UserAttributeHandler setUniqueId() : Not a supported Datatype. Supported Data-types: String, Int, Long, Double.";
          
        default:  this.handler.getClass();
           return "Core_UserAttributeHandler trackUserAttribute() : Data tracking is disabled";
 
       }
       
   }

   public UserUniqueIdLogs(ModuleState handler,int caseIndex) {
      
    this.caseIndex=caseIndex;
      this.handler = handler;
   }
}
