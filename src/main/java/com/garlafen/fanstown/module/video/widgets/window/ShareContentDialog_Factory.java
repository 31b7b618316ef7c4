/*
 * Makes ShareContentDialog objects for injection. get() obtains a Context from the provider
 * captured by the constructor or by create(), and passes it to newInstance(), which builds a new
 * dialog each time.
 */
package com.garlafen.fanstown.module.video.widgets.window;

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

  public static ShareContentDialog newInstance(Context context) {
    return new ShareContentDialog(context);
  }
}
