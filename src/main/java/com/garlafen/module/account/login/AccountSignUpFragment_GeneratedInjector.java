/*
 * Declares the method a component implements to inject AccountSignUpFragment.
 */
package com.garlafen.module.account.login;

public interface AccountSignUpFragment_GeneratedInjector {
  void injectAccountSignUpFragment(AccountSignUpFragment accountSignUpFragment);
}
