/*
 * Dependency-injection factory that builds a new MetrixLifecycle from the provider's Context on
 * every get call, keeping no instance of its own.
 */
package app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetrixLifecycleFactory implements Factory<MetrixLifecycle> {
  public final Provider<Context> contextProvider;

  public MetrixLifecycleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetrixLifecycle get() {
    return new MetrixLifecycle(contextProvider.get());
  }
}
