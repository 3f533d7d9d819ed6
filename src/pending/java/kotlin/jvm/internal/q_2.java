package kotlin.jvm.internal;

public final class q_2 {
   public static final r_2 a;
   public static final o9.d_2[] b;

   static {
      // Use the full reflection implementation when it can be created, else the basic one.
      r_2 factory;
      try {
         factory = (r_2) kotlin.reflect.jvm.internal.q_2.class.newInstance();
      } catch (ClassCastException e) {
         factory = null;
      } catch (InstantiationException e) {
         factory = null;
      } catch (IllegalAccessException e) {
         factory = null;
      }

      if (factory == null) {
         factory = new r_2();
      }

      a = factory;
      // One shared empty array, so no new one is needed each time.
      b = new o9.d_2[0];
   }
}
