/*
 * Fills five fields of an InterestListFragment: an input window, a confirm window, a bottom-list
 * window, a navigator and a success popup. The constructor, or create, keeps one provider per
 * field. injectMembers pulls a value from each provider in a fixed order and assigns it through a
 * static setter. This is the same set as FansListFragment's injector minus the item binder, so the
 * fields must be reachable from this package.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestListFragment_MembersInjector implements MembersInjector<InterestListFragment> {
  private final Provider<InputWindow> mInputWindowProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<BottomListWindow> mGroupWindowProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<SuccessPop> mSuccessPopProvider;

  /**
   * Providers are kept as given. A null provider is noticed only when injectMembers calls its
   * get(), which throws a NullPointerException.
   */
  public InterestListFragment_MembersInjector(Provider<InputWindow> mInputWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    this.mInputWindowProvider = mInputWindowProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mGroupWindowProvider = mGroupWindowProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mSuccessPopProvider = mSuccessPopProvider;
  }

  public static MembersInjector<InterestListFragment> create(
      Provider<InputWindow> mInputWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    return new InterestListFragment_MembersInjector(mInputWindowProvider, mConfirmWindowProvider, mGroupWindowProvider, mainNavigatorProvider, mSuccessPopProvider);
  }

  /**
   * Each call asks every provider for a value, in this order. If one get() throws, the fields
   * already set stay set and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(InterestListFragment instance) {
    injectMInputWindow(instance, mInputWindowProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMGroupWindow(instance, mGroupWindowProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMSuccessPop(instance, mSuccessPopProvider.get());
  }

  /**
   * The setters assign without checks, so null is stored as given and a second call overwrites the
   * first value.
   */
  public static void injectMInputWindow(InterestListFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }

  public static void injectMConfirmWindow(InterestListFragment instance,
      ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMGroupWindow(InterestListFragment instance,
      BottomListWindow mGroupWindow) {
    instance.mGroupWindow = mGroupWindow;
  }

  public static void injectMainNavigator(InterestListFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMSuccessPop(InterestListFragment instance, SuccessPop mSuccessPop) {
    instance.mSuccessPop = mSuccessPop;
  }
}
