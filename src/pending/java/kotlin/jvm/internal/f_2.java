/*
 * Declares an accessor for a backing Java class on its parent interface.
 */
package kotlin.jvm.internal;

import org.jetbrains.annotations.NotNull;

public interface f_2 extends o9.f_2 {
   @NotNull
   Class<?> l();
}
