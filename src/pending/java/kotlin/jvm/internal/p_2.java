/*
 * Wraps a Java class so that equality, hashing and l() all rest on the wrapped class alone.
 */
package kotlin.jvm.internal;

import org.jetbrains.annotations.NotNull;

public final class p_2 implements f_2 {
   @NotNull
   public final Class<?> a;

   public p_2(@NotNull Class<?> jClass, @NotNull String moduleName) {
      this.a = jClass;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equal only when the other object is also this type and Intrinsics.a accepts both wrapped
      // classes; hashCode uses the same class.
      if (other instanceof p_2 && Intrinsics.a(this.a, ((p_2)other).a)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   @NotNull
   public final Class<?> l() {
      return this.a;
   }

   @Override
   public final int hashCode() {
      return this.a.hashCode();
   }

   @Override
   @NotNull
   public final String toString() {
      // For String.class this gives "class java.lang.String (Kotlin reflection is not available)".
      StringBuilder builder = new StringBuilder();
      builder.append(this.a.toString());
      builder.append(" (Kotlin reflection is not available)");
      return builder.toString();
   }
}
