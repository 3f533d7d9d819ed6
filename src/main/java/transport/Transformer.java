/*
 * Single-method function that converts a value of type T into a U.
 */
package transport;

public interface Transformer<T, U> {
    U apply(T t);
}
