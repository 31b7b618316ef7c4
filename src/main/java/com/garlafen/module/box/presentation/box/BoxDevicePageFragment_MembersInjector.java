/*
 * Fills three fields of a BoxDevicePageFragment: mNavigator, mConfirmWindow and mInputWindow. The
 * injector is built with one provider per field. injectMembers draws one value from each provider
 * and passes it to a matching static setter, which assigns the field directly. The static setters
 * can also be called alone when a caller already holds the dependency.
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
public final class BoxDevicePageFragment_MembersInjector implements MembersInjector<BoxDevicePageFragment> {
  private final Provider<BoxNavigator> mNavigatorProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<InputWindow> mInputWindowProvider;

  // Only stores the providers; no dependency is resolved until injectMembers runs.
  public BoxDevicePageFragment_MembersInjector(Provider<BoxNavigator> mNavigatorProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider, Provider<InputWindow> mInputWindowProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.mInputWindowProvider = mInputWindowProvider;
  }

  public static MembersInjector<BoxDevicePageFragment> create(
      Provider<BoxNavigator> mNavigatorProvider, Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<InputWindow> mInputWindowProvider) {
    return new BoxDevicePageFragment_MembersInjector(mNavigatorProvider, mConfirmWindowProvider, mInputWindowProvider);
  }

  @Override
  public void injectMembers(BoxDevicePageFragment instance) {
    // Fields are assigned in this fixed order. If a provider throws, the fields set before it keep
    // their new values and the later ones are left untouched.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectMInputWindow(instance, mInputWindowProvider.get());
  }

  public static void injectMNavigator(BoxDevicePageFragment instance, BoxNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMConfirmWindow(BoxDevicePageFragment instance,
      ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectMInputWindow(BoxDevicePageFragment instance, InputWindow mInputWindow) {
    instance.mInputWindow = mInputWindow;
  }
}
