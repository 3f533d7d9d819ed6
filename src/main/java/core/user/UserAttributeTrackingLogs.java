/*
 * Supplies one of five fixed log strings when invoked, chosen by caseIndex: 0 through 3 map to
 * their own messages and any other value to the empty-name message. A null handler makes invoke()
 * throw before returning, since every branch calls getClass() on it.
 */
package core.user;

import kotlin.jvm.functions.Function0;

public final class UserAttributeTrackingLogs implements Function0 {
     public final int caseIndex;
 public final ModuleState handler;

 @Override
 public final Object invoke() {
       switch(caseIndex) {
    case 0:
        this.handler.getClass();
           return "Core_UserAttributeHandler trackUserAttribute() : Filtering null values in Array if exists";
    case 1:
        this.handler.getClass();
           return "Core_UserAttributeHandler processUserUniqueId(): Processing User Unique Id";
    case 2:
        this.handler.getClass();
        return "Core_UserAttributeHandler getEventForTimestamp() : ";
      case 3:
        this.handler.getClass();
         return "Core_UserAttributeHandler setAlias()";
         default:  this.handler.getClass();
           // Reached for caseIndex 4 and above as well as for negative values.
           return "Core_UserAttributeHandler trackUserAttribute() Attribute name cannot be null or empty.";
       }
     
     
 }

 public UserAttributeTrackingLogs(ModuleState handler,int caseIndex) {
  
  this.caseIndex=caseIndex;
     this.handler = handler;
 }
}
