/*
 * Fills the navigator and comment input window fields of a ReplyListFragment. The two providers
 * are stored at construction, and each injectMembers call gets one value from each. The values go
 * through static setters that assign the fields directly, so each field can also be set alone.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.dialog.InputCommentWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyListFragment_MembersInjector implements MembersInjector<ReplyListFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<InputCommentWindow> mInputWindowProvider;

  public ReplyListFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<InputCommentWindow> mInputWindowProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.mInputWindowProvider = mInputWindowProvider;
  }

  public static MembersInjector<ReplyListFragment> create(
      Provider<IMNavigator> imNavigatorProvider,
      Provider<InputCommentWindow> mInputWindowProvider) {
    return new ReplyListFragment_MembersInjector(imNavigatorProvider, mInputWindowProvider);
  }

  @Override
  public void injectMembers(ReplyListFragment instance) {
    // The navigator is set first, then the input window. Each provider is read exactly once here.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
  }

  public static void injectImNavigator(ReplyListFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  /**
   * Stores the window reference as given and replaces any earlier one, with no null check.
   */
  public static void injectMInputWindow(ReplyListFragment instance,
      InputCommentWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }
}
