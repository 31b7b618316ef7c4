/*
 * Builds AddInterestBinder objects, passing a Context from its provider into the constructor on
 * every get call.
 */
package com.garlafen.module.box.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddInterestBinder_Factory implements Factory<AddInterestBinder> {
  private final Provider<Context> contextProvider;

  public AddInterestBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddInterestBinder get() {
    // A new binder is created on each call; only the Context may be shared, depending on the
    // provider's scope.
    return newInstance(contextProvider.get());
  }

  public static AddInterestBinder_Factory create(Provider<Context> contextProvider) {
    return new AddInterestBinder_Factory(contextProvider);
  }

  public static AddInterestBinder newInstance(Context context) {
    return new AddInterestBinder(context);
  }
}
