/*
 * Extends a generic interface with a getter for the function's arity.
 */
package kotlin.jvm.internal;

public interface l_2<R> extends Y8.f_2<R> {
   int getArity();
}
