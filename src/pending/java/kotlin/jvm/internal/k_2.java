/*
 * Exposes an object's function delegate through one getter.
 */
package kotlin.jvm.internal;

public interface k_2 {
   Y8.f_2<?> getFunctionDelegate();
}
