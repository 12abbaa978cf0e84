package d.a;

/**
 * Wraps a provider so its value is computed at most once, using double-checked locking on this
 * instance.
 */
public final class a_2<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  /**
   * Sentinel for "not yet computed". Because it is distinct from null, a null result is cached as
   * well.
   */
  private static final Object a = new Object();

  private volatile javax.inject.Provider<T> b;
  private volatile Object c = a;

  private a_2(javax.inject.Provider<T> provider) {
    this.b = provider;
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P provider) {
    dagger.internal.Preconditions.checkNotNull(provider);
    // Already wrapped, so it is returned as is instead of being wrapped twice.
    if (provider instanceof a_2) {
      return provider;
    }
    return new a_2<>(provider);
  }

  /**
   * Throws an exception if a cycle is detected by examining the old and new value of the scoped
   * provider. If not, it returns the new value.
   */
  public static Object a(Object oldValue, Object newValue) {
    boolean isReentrant = oldValue != a && oldValue != newValue;
    if (isReentrant) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning"
              + " different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = c;
    if (result == a) {
      synchronized (this) {
        result = c;
        if (result == a) {
          result = b.get();
          // Throws if a reentrant call already stored a different value.
          c = a(c, result);

          // The provider is released once the value is cached.
          b = null;
        }
      }
    }
    return (T) result;
  }
}
