/*
 * Declares the method a component implements to inject AccountForgotPwdStep1Fragment.
 */
package com.garlafen.module.account.login;

public interface AccountForgotPwdStep1Fragment_GeneratedInjector {
  void injectAccountForgotPwdStep1Fragment(AccountForgotPwdStep1Fragment accountForgotPwdStep1Fragment);
}
