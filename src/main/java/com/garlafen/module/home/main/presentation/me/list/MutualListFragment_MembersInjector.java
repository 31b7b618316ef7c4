/*
 * Fills the injectable fields of a MutualListFragment from six providers: an item binder for
 * mutual users, input, confirm and group windows, a success popup and a navigator. injectMembers
 * pulls one value from each provider and hands it to a static setter that writes the field
 * directly, so those fields must be visible from this package and not private. The static setters
 * can also be called alone to set or replace a single field.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.data.fans.MutualUser;
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualListFragment_MembersInjector implements MembersInjector<MutualListFragment> {
  private final Provider<FansItemBinder<MutualUser>> fansItemBinderProvider;

  private final Provider<InputWindow> mInputWindowProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<BottomListWindow> mGroupWindowProvider;

  private final Provider<SuccessPop> mSuccessPopProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public MutualListFragment_MembersInjector(
      Provider<FansItemBinder<MutualUser>> fansItemBinderProvider,
      Provider<InputWindow> mInputWindowProvider, Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider, Provider<SuccessPop> mSuccessPopProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.fansItemBinderProvider = fansItemBinderProvider;
    this.mInputWindowProvider = mInputWindowProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mGroupWindowProvider = mGroupWindowProvider;
    this.mSuccessPopProvider = mSuccessPopProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  /**
   * Returns a fresh injector on each call, holding the same provider references that were passed
   * in.
   */
  public static MembersInjector<MutualListFragment> create(
      Provider<FansItemBinder<MutualUser>> fansItemBinderProvider,
      Provider<InputWindow> mInputWindowProvider, Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider, Provider<SuccessPop> mSuccessPopProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new MutualListFragment_MembersInjector(fansItemBinderProvider, mInputWindowProvider, mConfirmWindowProvider, mGroupWindowProvider, mSuccessPopProvider, mainNavigatorProvider);
  }

  /**
   * Calls get() on every provider each time it runs, in field order; if a provider throws, the
   * fields after it stay unset while those before it keep their new values.
   */
  @Override
  public void injectMembers(MutualListFragment instance) {
    injectFansItemBinder(instance, fansItemBinderProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMGroupWindow(instance, mGroupWindowProvider.get());
    injectMSuccessPop(instance, mSuccessPopProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Overwrites any value already in the field; there is no null check, so a null argument is
   * stored as is.
   */
  public static void injectFansItemBinder(MutualListFragment instance,
      FansItemBinder<MutualUser> fansItemBinder) {
    instance.fansItemBinder = fansItemBinder;
  }

  public static void injectMInputWindow(MutualListFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }

  public static void injectMConfirmWindow(MutualListFragment instance,
      ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMGroupWindow(MutualListFragment instance, BottomListWindow mGroupWindow) {
    instance.mGroupWindow = mGroupWindow;
  }

  public static void injectMSuccessPop(MutualListFragment instance, SuccessPop mSuccessPop) {
    instance.mSuccessPop = mSuccessPop;
  }

  public static void injectMainNavigator(MutualListFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
