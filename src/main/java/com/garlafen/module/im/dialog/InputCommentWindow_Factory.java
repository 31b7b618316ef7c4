/*
 * Supplies InputCommentWindow objects to Dagger: get() asks the stored Context provider for a
 * Context at call time and hands it to newInstance, which builds the window.
 */
package com.garlafen.module.im.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputCommentWindow_Factory implements Factory<InputCommentWindow> {
  private final Provider<Context> contextProvider;

  public InputCommentWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InputCommentWindow get() {
    return newInstance(contextProvider.get());
  }

  public static InputCommentWindow_Factory create(Provider<Context> contextProvider) {
    return new InputCommentWindow_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly and caches nothing, so each get() returns a new
   * InputCommentWindow.
   */
  public static InputCommentWindow newInstance(Context context) {
    return new InputCommentWindow(context);
  }
}
