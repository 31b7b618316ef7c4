/*
 * Declares the call that Hilt_AppLauncherActivity.inject makes on its component, after casting the
 * component to this type, to fill the activity's fields.
 */
package com.garlafen.module.home.launcher;

public interface AppLauncherActivity_GeneratedInjector {
  void injectAppLauncherActivity(AppLauncherActivity appLauncherActivity);
}
