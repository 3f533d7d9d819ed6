/*
 * Builds a log message about a user attribute when invoked: caseIndex 0 reports an invalid unique
 * id with the attribute's value, and any other index reports the saved attribute through its
 * string form.
 */
package core.user;

import app.model.AttributeEntity;
import kotlin.jvm.functions.Function0;

public final class UserAttributeAliasLogs implements Function0 {
     public final int caseIndex;
   public final ModuleState handler;
   public final AttributeEntity attribute;

   @Override
   public final Object invoke() {
    switch(caseIndex) {
        case 0:
            // getClass() throws NullPointerException for a null handler before any message is
            // built.
            this.handler.getClass();
           return "Core_UserAttributeHandler setAlias() : Not a valid unique id. Tracked Value: " + this.attribute.value;
        default:
            this.handler.getClass();
            return "Core_UserAttributeHandler trackUserAttribute(): Saved user attribute: " + this.attribute;
          }
      
   }

   public UserAttributeAliasLogs(ModuleState handler, AttributeEntity attributeEntity,int caseIndex) {
   this.caseIndex=caseIndex;
      this.handler = handler;
      this.attribute = attributeEntity;
   }
}
