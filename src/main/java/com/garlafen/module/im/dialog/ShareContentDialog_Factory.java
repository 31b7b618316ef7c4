/*
 * Dagger factory that turns a Context provider into ShareContentDialog instances. create only
 * stores the provider, and the Context is requested inside get(), each call of which builds a new
 * dialog via newInstance.
 */
package com.garlafen.module.im.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareContentDialog_Factory implements Factory<ShareContentDialog> {
  private final Provider<Context> contextProvider;

  public ShareContentDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareContentDialog get() {
    return newInstance(contextProvider.get());
  }

  public static ShareContentDialog_Factory create(Provider<Context> contextProvider) {
    return new ShareContentDialog_Factory(contextProvider);
  }

  /**
   * Shared by get() and by any caller that holds a Context directly, so construction happens in
   * one place.
   */
  public static ShareContentDialog newInstance(Context context) {
    return new ShareContentDialog(context);
  }
}
