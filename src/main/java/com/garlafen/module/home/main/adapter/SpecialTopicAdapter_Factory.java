/*
 * Supplies SpecialTopicAdapter objects built from a Context. get reads the stored Context provider
 * and passes the result to newInstance, which calls the constructor, so each get returns a new
 * adapter. newInstance also works alone when a Context is already at hand.
 */
package com.garlafen.module.home.main.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTopicAdapter_Factory implements Factory<SpecialTopicAdapter> {
  private final Provider<Context> contextProvider;

  public SpecialTopicAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialTopicAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static SpecialTopicAdapter_Factory create(Provider<Context> contextProvider) {
    return new SpecialTopicAdapter_Factory(contextProvider);
  }

  public static SpecialTopicAdapter newInstance(Context context) {
    return new SpecialTopicAdapter(context);
  }
}
