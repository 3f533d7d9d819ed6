package app.di;

import app.inject.InstanceProvider;
import app.lazy.LazyValue;

/**
 * Caches the first value returned by a delegate provider and returns that value on every later call.
 *
 * @param <T> the type of the instance.
 */
public final class DoubleCheckProvider<T> implements InstanceProvider<T>, LazyValue<T> {
  /**
   * Sentinel that the delegate can never return, so a null result from the delegate is cached like
   * any other value.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Volatile so a thread reading it outside the lock sees the value written by the thread that ran
   * the delegate.
   */
  public volatile Object value = DoubleCheckProvider.UNINITIALIZED;
  public volatile InstanceProvider<T> provider;

  public DoubleCheckProvider(InstanceProvider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a provider that caches the value from the given delegate provider.
   *
   * <p><b>Note:</b> If {@code delegate} is already a {@link DoubleCheckProvider}, it will be returned.
   *
   * @param delegate the delegate provider to only call once
   */
  public static InstanceProvider of(ScopedProvider delegate) {
      return (Object) delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider<>(delegate);
  }

    @Override
  public T get() {
    // Fast path: once initialized, callers read the field once and never take the lock.
    Object result = value;
    Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
    if (result == uninitialized) {
      synchronized (this) {
        // Re-read under the lock because another thread may have stored the value after the first
        // check.
        result = value;
        if (result == uninitialized) {
          // The delegate runs while the lock is held. Java monitors are reentrant, so a recursive
          // get() on the same thread reaches this point again.
          result = provider.get();
          Object current = value;
          // A recursive call through the delegate may already have stored a different value.
          if (current != uninitialized && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          // The value is stored before the provider is cleared. Later calls return at the fast
          // path and never read the provider.
          value = result;
          // Null out the reference to the provider. We are never going to need it again, so we can
          // make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
