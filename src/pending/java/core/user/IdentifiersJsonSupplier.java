package core.user;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import na.L_2;
import na.m0_2;
import app.logdata.DataEntry;

/**
 * Lazily encodes the identifiers map to a string and wraps it in a log data entry. caseIndex only
 * picks the key.
 */
public final class IdentifiersJsonSupplier implements Function0 {
    public final int caseIndex;
   public final Map identifiers;

   @Override
   public final Object invoke() {
   switch (caseIndex){
       case 0:
        oa.a_2.d.getClass();
        m0_2 stringSerializer = m0_2.a;
        String encoded = oa.a_2.d.b(new L_2<>(stringSerializer), this.identifiers);
           return kotlin.collections.q_2.c(new DataEntry("identifiers", encoded));

           // Any index other than 0 uses the "updatedIdentifiers" key with the same encoding.
           default:
          oa.a_2.d.getClass();
          m0_2 serializer = m0_2.a;
          encoded = oa.a_2.d.b(new L_2<>(serializer), this.identifiers);
              return kotlin.collections.q_2.c(new DataEntry("updatedIdentifiers", encoded));
       
        
      }

      
   }

   public IdentifiersJsonSupplier(Map map,int caseIndex) {
   this.caseIndex=caseIndex;
      this.identifiers = map;
   }
}
