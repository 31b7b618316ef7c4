/*
 * Fills the navigator and comment input window fields of an AtMeFragment. Both providers are kept
 * from construction, and injectMembers takes one value from each per fragment, then writes it
 * through a static setter. The setters assign the fields directly, so those fields must be visible
 * in this package.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.dialog.InputCommentWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtMeFragment_MembersInjector implements MembersInjector<AtMeFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<InputCommentWindow> mInputWindowProvider;

  public AtMeFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<InputCommentWindow> mInputWindowProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.mInputWindowProvider = mInputWindowProvider;
  }

  public static MembersInjector<AtMeFragment> create(Provider<IMNavigator> imNavigatorProvider,
      Provider<InputCommentWindow> mInputWindowProvider) {
    return new AtMeFragment_MembersInjector(imNavigatorProvider, mInputWindowProvider);
  }

  @Override
  public void injectMembers(AtMeFragment instance) {
    // The order is navigator, then input window, with one get per provider per call.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
  }

  public static void injectImNavigator(AtMeFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  /**
   * Stores the window reference as given, with no null check and no copy.
   */
  public static void injectMInputWindow(AtMeFragment instance, InputCommentWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }
}
