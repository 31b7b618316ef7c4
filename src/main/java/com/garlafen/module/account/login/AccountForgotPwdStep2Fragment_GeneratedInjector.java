/*
 * Declares the method a component implements to inject AccountForgotPwdStep2Fragment.
 */
package com.garlafen.module.account.login;

public interface AccountForgotPwdStep2Fragment_GeneratedInjector {
  void injectAccountForgotPwdStep2Fragment(AccountForgotPwdStep2Fragment accountForgotPwdStep2Fragment);
}
