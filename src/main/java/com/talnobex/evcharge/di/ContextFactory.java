/*
 * Dagger factory that hands out the Context held by a ContextModule. Each get call asks the module
 * again. If the module returns null, get throws a NullPointerException carrying the given message.
 */
package com.talnobex.evcharge.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override public Context get() {
    return Preconditions.checkNotNull(module.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that does the same as calling the constructor; no Context is read until get
   * runs.
   */
  public static Factory<Context> create(ContextModule module) {
    return new ContextFactory(module);
  }
}
