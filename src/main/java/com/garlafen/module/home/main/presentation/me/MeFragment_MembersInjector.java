/*
 * Fills nine fields of a MeFragment from nine providers. The constructor, or create, stores one
 * provider per field, and injectMembers takes one value from each provider and passes it to the
 * matching static setter, which writes the field directly. Those fields must therefore be
 * reachable from this package. Injection has to finish before the fragment reads any of them,
 * because until then they keep whatever value the fragment gave them.
 */
package com.garlafen.module.home.main.presentation.me;

import com.android.base.concurrent.DispatcherProvider;
import com.app.base.app.ErrorHandler;
import com.app.base.data.app.StorageManager;
import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.presentation.me.list.BottomListWindow;
import com.garlafen.module.home.main.presentation.me.list.SuccessPop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  /**
   * Each provider field feeds exactly one MeFragment field of the same type. None is null-checked
   * here, so a null provider fails only when injectMembers calls get() on it, with a
   * NullPointerException.
   */
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  /**
   * Unlike the other names, this field's name is the name of the injected type: it is a Provider
   * that yields a DispatcherProvider value, which is then stored in the fragment's
   * dispatcherProvider field.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<BottomListWindow> mGroupWindowProvider;

  private final Provider<InputWindow> mInputWindowProvider;

  private final Provider<SuccessPop> mSuccessPopProvider;

  /**
   * Stores the nine providers unchanged. The parameter order is the order create passes them in,
   * so a new dependency needs the same position in both.
   */
  public MeFragment_MembersInjector(Provider<StorageManager> storageManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider, Provider<InputWindow> mInputWindowProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mGroupWindowProvider = mGroupWindowProvider;
    this.mInputWindowProvider = mInputWindowProvider;
    this.mSuccessPopProvider = mSuccessPopProvider;
  }

  /**
   * Works the same as the constructor, but hands back the instance typed as
   * MembersInjector<MeFragment>.
   */
  public static MembersInjector<MeFragment> create(Provider<StorageManager> storageManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BottomListWindow> mGroupWindowProvider, Provider<InputWindow> mInputWindowProvider,
      Provider<SuccessPop> mSuccessPopProvider) {
    return new MeFragment_MembersInjector(storageManagerProvider, errorHandlerProvider, mainNavigatorProvider, mainEventCenterProvider, dispatcherProvider, mConfirmWindowProvider, mGroupWindowProvider, mInputWindowProvider, mSuccessPopProvider);
  }

  /**
   * Calls get() on every provider once per call, in this fixed order, so injecting two fragments
   * asks each provider twice. If a get() throws, the fields set before it stay set and the later
   * ones keep their old values.
   */
  @Override
  public void injectMembers(MeFragment instance) {
    injectStorageManager(instance, storageManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMGroupWindow(instance, mGroupWindowProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
    injectMSuccessPop(instance, mSuccessPopProvider.get());
  }

  /**
   * Each static setter writes one field with no check, so passing null stores null and any earlier
   * value is overwritten. A caller that already holds a value can use a setter alone, without
   * building the injector.
   */
  public static void injectStorageManager(MeFragment instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectErrorHandler(MeFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMainNavigator(MeFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(MeFragment instance, MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectDispatcherProvider(MeFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectMConfirmWindow(MeFragment instance, ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMGroupWindow(MeFragment instance, BottomListWindow mGroupWindow) {
    instance.mGroupWindow = mGroupWindow;
  }

  public static void injectMInputWindow(MeFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }

  public static void injectMSuccessPop(MeFragment instance, SuccessPop mSuccessPop) {
    instance.mSuccessPop = mSuccessPop;
  }
}
