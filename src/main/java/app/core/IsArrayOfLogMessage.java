/*
 * Supplies a fixed log prefix lazily through one shared, stateless instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class IsArrayOfLogMessage implements Function0 {
   public static final IsArrayOfLogMessage INSTANCE = new IsArrayOfLogMessage();

   @Override
   public final Object invoke() {
      return "Core_DataUtils isArrayOf() : ";
   }
}
