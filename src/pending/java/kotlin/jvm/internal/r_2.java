/*
 * Default factory: the reference methods return their argument unchanged, b and c build new g_2
 * and p_2 objects, and h renders a function's type name.
 */
package kotlin.jvm.internal;

public class r_2 {
   public o9.g_2 a(FunctionReference reference) {
      return reference;
   }

   public o9.d_2 b(Class jClass) {
      return new g_2(jClass);
   }

   public o9.f_2 c(Class jClass, String moduleName) {
      return new p_2(jClass, moduleName);
   }

   public o9.i_2 d(MutablePropertyReference0 reference) {
      return reference;
   }

   public o9.j_2 e(MutablePropertyReference1 reference) {
      return reference;
   }

   public o9.l_2 f(PropertyReference0 reference) {
      return reference;
   }

   public o9.m_2 g(PropertyReference1 reference) {
      return reference;
   }

   public String h(l_2 function) {
      // The class must directly implement at least one interface, or [0] throws; the prefix is 21
      // characters, so kotlin.jvm.functions.Function1<...> becomes Function1<...>.
      String name = function.getClass().getGenericInterfaces()[0].toString();
      String result = name;
      if (name.startsWith("kotlin.jvm.functions.")) {
         result = name.substring(21);
      }

      return result;
   }

   public String i(Lambda lambda) {
      return this.h(lambda);
   }
}
