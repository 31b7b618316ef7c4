/*
 * Sets an AccountForgotPwdStep2Fragment's accountNavigator and errorHandler fields. injectMembers
 * takes one value from each provider and routes it through the matching static setter. The setters
 * are also usable on their own when the dependencies are already resolved. Because they assign the
 * fields directly, those fields cannot be private.
 */
package com.garlafen.module.account.login;

import com.app.base.app.ErrorHandler;
import com.garlafen.module.account.AccountNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountForgotPwdStep2Fragment_MembersInjector implements MembersInjector<AccountForgotPwdStep2Fragment> {
  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AccountForgotPwdStep2Fragment_MembersInjector(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AccountForgotPwdStep2Fragment> create(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AccountForgotPwdStep2Fragment_MembersInjector(accountNavigatorProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountForgotPwdStep2Fragment instance) {
    // Both providers are queried on every injection, navigator first. Repeated injections
    // therefore receive whatever each provider's scope yields.
    injectAccountNavigator(instance, accountNavigatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectAccountNavigator(AccountForgotPwdStep2Fragment instance,
      AccountNavigator accountNavigator) {
    instance.accountNavigator = accountNavigator;
  }

  public static void injectErrorHandler(AccountForgotPwdStep2Fragment instance,
      ErrorHandler errorHandler) {
    // The value is stored as passed, with no null check.
    instance.errorHandler = errorHandler;
  }
}
