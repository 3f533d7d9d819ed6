/*
 * Generic interface relating two type parameters; it declares no members.
 */
package app.types;

public interface TypeBinding<T, V> {}
