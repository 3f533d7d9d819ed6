package app.di;

import app.inject.InstanceProvider;

/**
 * A provider that {@link DoubleCheckProvider#of} can wrap.
 *
 * @param <T> the type of the instance returned by its {@link #get()} method.
 */
public interface ScopedProvider<T> extends InstanceProvider<T> {}
