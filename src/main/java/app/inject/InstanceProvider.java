package app.inject;

/**
 * Supplies instances of {@code T}; {@link #get()} may build a new one or return a kept one.
 */
public interface InstanceProvider<T> {
    T get();
}
