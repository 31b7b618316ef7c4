/*
 * Declares the single method that injects dependencies into a GroupSettingsFragment.
 */
package com.garlafen.module.im.presentation.settings;

public interface GroupSettingsFragment_GeneratedInjector {
  void injectGroupSettingsFragment(GroupSettingsFragment groupSettingsFragment);
}
