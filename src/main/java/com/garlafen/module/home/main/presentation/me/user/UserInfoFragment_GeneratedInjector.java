/*
 * Declares one method that takes a UserInfoFragment to have its fields injected.
 */
package com.garlafen.module.home.main.presentation.me.user;

public interface UserInfoFragment_GeneratedInjector {
  void injectUserInfoFragment(UserInfoFragment userInfoFragment);
}
