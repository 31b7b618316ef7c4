/*
 * Populates the mConfirmWindow, mNavigator and mInputWindow fields of a DeviceListFragment. Each
 * field has its own provider, captured at construction. injectMembers fetches one value from each
 * provider in turn and assigns it through a static setter. The same setters let a caller assign a
 * single field directly when it already has the object.
 */
package com.garlafen.module.box.presentation.box;

import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.module.box.BoxNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "PrimitiveArrayArgumentToVarargsMethod",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<BoxNavigator> mNavigatorProvider;

  private final Provider<InputWindow> mInputWindowProvider;

  // Only keeps the providers; nothing is resolved until injectMembers.
  public DeviceListFragment_MembersInjector(Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<BoxNavigator> mNavigatorProvider, Provider<InputWindow> mInputWindowProvider) {
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mInputWindowProvider = mInputWindowProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<ConfirmWindow> mConfirmWindowProvider, Provider<BoxNavigator> mNavigatorProvider,
      Provider<InputWindow> mInputWindowProvider) {
    return new DeviceListFragment_MembersInjector(mConfirmWindowProvider, mNavigatorProvider, mInputWindowProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // The order is confirm window, navigator, input window. An exception from one provider leaves
    // the later fields unset, while the earlier ones stay assigned.
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
  }

  // Writes straight into the field with no null check, so a null argument clears it.
  public static void injectMConfirmWindow(DeviceListFragment instance,
      ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMNavigator(DeviceListFragment instance, BoxNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMInputWindow(DeviceListFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }
}
