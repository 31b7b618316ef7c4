/*
 * Fills six fields of a FansListFragment from six providers. The constructor, or create, stores
 * the providers. injectMembers takes one value from each provider in a fixed order and writes it
 * through the matching static setter, which assigns the field directly, so those fields must be
 * visible within this package. The window and popup providers have the same types as the ones
 * MeFragment's injector uses.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.data.fans.FansUser;
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansListFragment_MembersInjector implements MembersInjector<FansListFragment> {
  /**
   * FansItemBinder<FansUser> is a different binding key from the MutualUser variant used by
   * AddUserFragment, so each list gets the binder for its own row type.
   */
  private final Provider<FansItemBinder<FansUser>> fansItemBinderProvider;

  private final Provider<InputWindow> mInputWindowProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<BottomListWindow> mGroupWindowProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<SuccessPop> mSuccessPopProvider;

  /**
   * The providers are stored without checks. A null provider shows up as a NullPointerException
   * only when injectMembers calls its get().
   */
  public FansListFragment_MembersInjector(
      Provider<FansItemBinder<FansUser>> fansItemBinderProvider,
      Provider<InputWindow> mInputWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    this.fansItemBinderProvider = fansItemBinderProvider;
    this.mInputWindowProvider = mInputWindowProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mGroupWindowProvider = mGroupWindowProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mSuccessPopProvider = mSuccessPopProvider;
  }

  public static MembersInjector<FansListFragment> create(
      Provider<FansItemBinder<FansUser>> fansItemBinderProvider,
      Provider<InputWindow> mInputWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    return new FansListFragment_MembersInjector(fansItemBinderProvider, mInputWindowProvider, mConfirmWindowProvider, mGroupWindowProvider, mainNavigatorProvider, mSuccessPopProvider);
  }

  /**
   * Every call fetches values from all six providers in this order. If a get() throws, the fields
   * assigned before it stay assigned and the later fields are left untouched.
   */
  @Override
  public void injectMembers(FansListFragment instance) {
    injectFansItemBinder(instance, fansItemBinderProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMGroupWindow(instance, mGroupWindowProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMSuccessPop(instance, mSuccessPopProvider.get());
  }

  /**
   * These static setters let a caller set one field from a value it already holds. They accept
   * null and overwrite any earlier value.
   */
  public static void injectFansItemBinder(FansListFragment instance,
      FansItemBinder<FansUser> fansItemBinder) {
    instance.fansItemBinder = fansItemBinder;
  }

  public static void injectMInputWindow(FansListFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }

  public static void injectMConfirmWindow(FansListFragment instance, ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMGroupWindow(FansListFragment instance, BottomListWindow mGroupWindow) {
    instance.mGroupWindow = mGroupWindow;
  }

  public static void injectMainNavigator(FansListFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMSuccessPop(FansListFragment instance, SuccessPop mSuccessPop) {
    instance.mSuccessPop = mSuccessPop;
  }
}
