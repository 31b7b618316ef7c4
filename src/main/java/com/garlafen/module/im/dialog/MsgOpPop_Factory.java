/*
 * Lets Dagger create MsgOpPop objects on demand. The Context is fetched from its provider only
 * when get() runs, not when create or the constructor builds the factory.
 */
package com.garlafen.module.im.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgOpPop_Factory implements Factory<MsgOpPop> {
  private final Provider<Context> contextProvider;

  public MsgOpPop_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MsgOpPop get() {
    return newInstance(contextProvider.get());
  }

  public static MsgOpPop_Factory create(Provider<Context> contextProvider) {
    return new MsgOpPop_Factory(contextProvider);
  }

  /**
   * Each call constructs a fresh MsgOpPop, with no scoping or reuse here.
   */
  public static MsgOpPop newInstance(Context context) {
    return new MsgOpPop(context);
  }
}
