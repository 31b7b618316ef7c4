/*
 * Produces ShareChatContentDialog instances for Dagger injection. The factory holds only a Context
 * provider, which get() reads on every call before building a new dialog through newInstance, so
 * two get() calls return two separate dialogs.
 */
package com.garlafen.module.im.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareChatContentDialog_Factory implements Factory<ShareChatContentDialog> {
  private final Provider<Context> contextProvider;

  public ShareChatContentDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareChatContentDialog get() {
    return newInstance(contextProvider.get());
  }

  public static ShareChatContentDialog_Factory create(Provider<Context> contextProvider) {
    return new ShareChatContentDialog_Factory(contextProvider);
  }

  /**
   * The Context given here is the dialog constructor's only argument.
   */
  public static ShareChatContentDialog newInstance(Context context) {
    return new ShareChatContentDialog(context);
  }
}
