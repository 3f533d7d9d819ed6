/*
 * Encodes a String-to-String map as JSON when invoked and wraps it in a single DataEntry whose key
 * depends on caseIndex: "identifiers" for 0, "updatedIdentifiers" for any other value.
 */
package core.user;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import app.model.DataEntry;

public final class IdentifiersJsonSupplier implements Function0 {
    public final int caseIndex;
   public final Map identifiers;

   @Override
   public final Object invoke() {
   switch (caseIndex){
       case 0:
        kotlinx.serialization.json.Json.Default.getClass();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both key and value use StringSerializer, so the map is expected to hold String keys and
        // values; a non-String entry fails during encoding.
        String encoded = kotlinx.serialization.json.Json.Default.encodeToString(new LinkedHashMapSerializer(stringSerializer, stringSerializer), this.identifiers);
           return kotlin.collections.CollectionsKt.listOf(new DataEntry("identifiers", encoded));

           default:
          kotlinx.serialization.json.Json.Default.getClass();
          StringSerializer serializer = StringSerializer.INSTANCE;
          encoded = kotlinx.serialization.json.Json.Default.encodeToString(new LinkedHashMapSerializer(serializer, serializer), this.identifiers);
              // Any caseIndex other than 0, such as 1 or -1, lands here and labels the same JSON
              // as updatedIdentifiers.
              return kotlin.collections.CollectionsKt.listOf(new DataEntry("updatedIdentifiers", encoded));
       
        
      }

      
   }

   public IdentifiersJsonSupplier(Map map,int caseIndex) {
   this.caseIndex=caseIndex;
      this.identifiers = map;
   }
}
