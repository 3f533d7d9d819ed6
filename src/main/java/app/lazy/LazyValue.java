package app.lazy;

/**
 * A value computed on the first {@link #get()} and returned unchanged afterwards.
 */
public interface LazyValue<T> {
    T get();
}
