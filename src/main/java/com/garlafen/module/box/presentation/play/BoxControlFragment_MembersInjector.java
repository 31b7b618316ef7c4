/*
 * Injects a ControlGuidePop into BoxControlFragment's mGuidePop field, taking the value from a
 * Provider each time injectMembers runs.
 */
package com.garlafen.module.box.presentation.play;

import com.garlafen.module.box.widgets.ControlGuidePop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxControlFragment_MembersInjector implements MembersInjector<BoxControlFragment> {
  private final Provider<ControlGuidePop> mGuidePopProvider;

  public BoxControlFragment_MembersInjector(Provider<ControlGuidePop> mGuidePopProvider) {
    this.mGuidePopProvider = mGuidePopProvider;
  }

  public static MembersInjector<BoxControlFragment> create(
      Provider<ControlGuidePop> mGuidePopProvider) {
    return new BoxControlFragment_MembersInjector(mGuidePopProvider);
  }

  @Override
  public void injectMembers(BoxControlFragment instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // binding.
    injectMGuidePop(instance, mGuidePopProvider.get());
  }

  /**
   * Static so a component can assign the field directly; mGuidePop must be reachable from this
   * package.
   */
  public static void injectMGuidePop(BoxControlFragment instance, ControlGuidePop mGuidePop) {
    instance.mGuidePop = mGuidePop;
  }
}
