/*
 * Declares one method that takes a SettingsFragment to have its fields injected.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
