/*
 * Declares the method a component implements to inject LoginFragment.
 */
package com.garlafen.module.account.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
