/*
 * Builds an EmojiAdapter for Dagger from a Context looked up through the stored Provider each time
 * get() runs, so every adapter gets whatever Context the provider returns then.
 */
package com.garlafen.module.im.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmojiAdapter_Factory implements Factory<EmojiAdapter> {
  private final Provider<Context> contextProvider;

  public EmojiAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmojiAdapter get() {
    return newInstance(contextProvider.get());
  }

  // Unlike the no-argument binder factories, this returns a new factory on each call and does not
  // query the provider yet.
  public static EmojiAdapter_Factory create(Provider<Context> contextProvider) {
    return new EmojiAdapter_Factory(contextProvider);
  }

  public static EmojiAdapter newInstance(Context context) {
    return new EmojiAdapter(context);
  }
}
