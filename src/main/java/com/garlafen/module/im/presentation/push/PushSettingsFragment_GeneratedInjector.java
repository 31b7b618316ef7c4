/*
 * Declares the single method that injects dependencies into a PushSettingsFragment.
 */
package com.garlafen.module.im.presentation.push;

public interface PushSettingsFragment_GeneratedInjector {
  void injectPushSettingsFragment(PushSettingsFragment pushSettingsFragment);
}
