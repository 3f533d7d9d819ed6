/*
 * Builds, on demand, a one-element list pairing the key "Attribute" with the JSON encoding of the
 * held Attribute, so the encoding runs only when invoke() is called.
 */
package core.user;

import app.config.Attribute;
import app.logging.JsonUtils;
import app.model.DataEntry;
import kotlin.jvm.functions.Function0;

public final class AttributeSerializerSupplier implements Function0 {
    public final int caseIndex;
   public final Attribute attributeHolder;

   @Override
   public final Object invoke() {
      // Case 0 and every other caseIndex build the same list, so the index does not change the
      // result.
      switch(caseIndex) {
         case 0:
        return kotlin.collections.CollectionsKt.listOf(new DataEntry("Attribute", JsonUtils.encode(Attribute.Companion.serializer(), this.attributeHolder)));
            default:
      return kotlin.collections.CollectionsKt.listOf(new DataEntry("Attribute", JsonUtils.encode(Attribute.Companion.serializer(), this.attributeHolder)));
       }
   }

   public AttributeSerializerSupplier(Attribute holder,int caseIndex) {
      
      this.caseIndex=caseIndex;
    attributeHolder=holder;
   }
}
